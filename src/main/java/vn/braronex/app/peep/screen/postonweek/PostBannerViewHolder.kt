package vn.braronex.app.peep.screen.postonweek

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

class PostBannerViewHolder(view: View): RecyclerView.ViewHolder(view) {
  @BindView
  lateinit var vBanner: ImageView

  @BindView
  lateinit var layoutContent: ConstraintLayout

  /**
   * Views are bound once per holder; RecyclerView reuses holders, so this does not repeat for each
   * item.
   */
  init {
    ButterKnife.bind(this, view)
  }
}
