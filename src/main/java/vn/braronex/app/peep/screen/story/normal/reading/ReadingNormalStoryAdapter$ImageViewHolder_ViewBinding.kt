/*
 * Binds seven view fields of ImageViewHolder at construction, all of them required. Each id is
 * resolved with findRequiredView and checked with castView, so a missing id or a view of another
 * class throws IllegalStateException naming the field. unbind drops the holder reference and
 * throws if it was already dropped.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$ImageViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.ImageViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.ImageViewHolder? = target

  init {
    // Assignments run top to bottom, so if an id here fails, none of the fields after it are set
    // on the holder.
    target.vBackground = Utils.castView(Utils.findRequiredView(view, R.id.iv_background, "field 'vBackground'"), R.id.iv_background,
        "field 'vBackground'", ImageView::class.java)
    target.vBackgroundPremium = Utils.castView(Utils.findRequiredView(view, R.id.iv_bg_premium, "field 'vBackgroundPremium'"), R.id.iv_bg_premium,
        "field 'vBackgroundPremium'", ImageView::class.java)
    target.vLock = Utils.castView(Utils.findRequiredView(view, R.id.iv_lock, "field 'vLock'"), R.id.iv_lock, "field 'vLock'", ImageView::class.java)
    // The content field is typed as a ConstraintLayout. The view with this id must be a
    // ConstraintLayout or a subclass, or castView throws.
    target.vContent = Utils.castView(Utils.findRequiredView(view, R.id.layout_image, "field 'vContent'"), R.id.layout_image, "field 'vContent'",
        ConstraintLayout::class.java)
    target.vStarFlag = Utils.castView(Utils.findRequiredView(view, R.id.iv_star_flag, "field 'vStarFlag'"), R.id.iv_star_flag, "field 'vStarFlag'",
        ImageView::class.java)
    target.vStarNumber = Utils.castView(Utils.findRequiredView(view, R.id.tv_star_number, "field 'vStarNumber'"), R.id.tv_star_number,
        "field 'vStarNumber'", TextView::class.java)
    target.vBalloonPrice = Utils.castView(Utils.findRequiredView(view, R.id.ll_balloon_price, "field 'vBalloonPrice'"), R.id.ll_balloon_price,
        "field 'vBalloonPrice'", LinearLayout::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
