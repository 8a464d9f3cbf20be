/*
 * Caches a banner image and its content container for one list row. ButterKnife fills both
 * lateinit fields while the holder is being constructed.
 */
package vn.braronex.app.peep.screen.postonweek

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife

class PostBannerViewHolder(view: View): RecyclerView.ViewHolder(view) {
  @BindView(R.id.iv_banner)
  lateinit var vBanner: ImageView

  @BindView(R.id.layout_content)
  lateinit var layoutContent: ConstraintLayout

  init {
    ButterKnife.bind(this, view)
  }
}
