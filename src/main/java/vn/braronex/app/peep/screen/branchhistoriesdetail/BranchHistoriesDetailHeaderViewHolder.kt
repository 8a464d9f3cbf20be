/*
 * Binds the header row of the branch history chapter list: a memo editor with its limit text, save
 * and cancel actions, and two edit icons.
 */
package vn.braronex.app.peep.screen.branchhistoriesdetail

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

class BranchHistoriesDetailHeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
    @BindView(R.id.vMemo)
    lateinit var vMemo: EditText

    @BindView(R.id.vMaxMemo)
    lateinit var vMaxMemo: TextView

    @BindView(R.id.vMemoAction)
    lateinit var vMemoAction: LinearLayout

    @BindView(R.id.vSave)
    lateinit var vSave: TextView

    @BindView(R.id.vCancel)
    lateinit var vCancel: TextView

    @BindView(R.id.vMemoHeader)
    lateinit var vMemoHeader: LinearLayout

    @BindView(R.id.vEdit1)
    lateinit var vEdit1: ImageView

    @BindView(R.id.vEdit2)
    lateinit var vEdit2: ImageView

    init {
        // Binding in init fills every lateinit field as soon as the holder is built. A required
        // view id missing from the row layout makes the bind throw.
        ButterKnife.bind(this, view)
    }

    // The memo field, as the memo callbacks read it.
    fun getEditText(): EditText = vMemo
}
