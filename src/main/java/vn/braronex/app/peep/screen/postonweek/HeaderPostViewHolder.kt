/*
 * Caches the cover image, rank title and new-info text of a header row. ButterKnife binds them in
 * init, so every lateinit field is set once the constructor returns.
 */
package vn.braronex.app.peep.screen.postonweek

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife

class HeaderPostViewHolder(view: View): RecyclerView.ViewHolder(view) {
  @BindView(R.id.iv_post_child_cover)
  lateinit var vCover: ImageView

  @BindView(R.id.tv_title_rank)
  lateinit var vTitleRank: TextView

  @BindView(R.id.tv_new_info)
  lateinit var vNewInfo: TextView

  init {
    ButterKnife.bind(this, view)
  }
}
