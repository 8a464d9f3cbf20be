package branch

import android.view.View
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryAdapter

/**
 * The "choose again" button of a balloon that ended a branch selects the balloon, so the reader
 * can pick the branch again.
 */
class ClickListener(
    private val adapter: ReadingNormalStoryAdapter,
    private val holder: ReadingNormalStoryAdapter.BaseViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.adapterPosition
        if (position >= 0) {
            adapter.tracker?.setBalloonIndex(position)
        }
    }
}
