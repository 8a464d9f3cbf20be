/*
 * Holds the views of one branch-history row. ButterKnife binds them in init, so every field can be
 * used as soon as the holder is built.
 */
package vn.braronex.app.peep.screen.branchhistories

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

class BranchHistoriesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  @BindView(R.id.v_date)
  lateinit var vDate: TextView
  @BindView(R.id.v_memo)
  lateinit var vMemo: TextView
  @BindView(R.id.v_plus)
  lateinit var vPlus: ImageView
  @BindView(R.id.v_branch_history)
  lateinit var vBranchHistory: RelativeLayout
  @BindView(R.id.v_order)
  lateinit var vOrder: TextView
  @BindView(R.id.v_order_day2)
  lateinit var vOverride: TextView
  @BindView(R.id.v_detail)
  lateinit var vDetail: TextView

  init {
    ButterKnife.bind(this, view)
  }
}
