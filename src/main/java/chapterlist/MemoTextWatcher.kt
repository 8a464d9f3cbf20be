package chapterlist

import android.text.Editable
import android.text.TextWatcher
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailHeaderViewHolder

/**
 * Watches the memo field of a save-data header: a memo longer than 100 characters (trimmed) shows
 * the limit notice and disables Save; an empty one disables Save too.
 */
class MemoTextWatcher(private val holder: BranchHistoriesDetailHeaderViewHolder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val length = s?.toString()?.trim()?.length ?: 0
        holder.vMaxMemo.visibility = if (length > 100) android.view.View.VISIBLE else android.view.View.GONE
        val enabled = length in 1..100
        holder.vSave.isEnabled = enabled
        holder.vSave.alpha = if (enabled) 1.0f else 0.5f
    }
}
