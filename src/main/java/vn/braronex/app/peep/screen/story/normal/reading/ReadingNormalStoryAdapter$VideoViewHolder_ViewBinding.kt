/*
 * Binds the views of a reading-screen video row onto the fields of its view holder. Construction
 * looks up each required view in the source view by id and casts it to the field's declared widget
 * type. unbind may be called only once, because it drops the holder reference and throws on any
 * later call.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ButterKnifeUtils
import butterknife.Unbinder
import jp.peep.app.R.id as Id

/**
 * View binder for [ReadingNormalStoryAdapter.VideoViewHolder].
 *
 * @see ReadingNormalStoryAdapter.VideoViewHolder
 */
class `ReadingNormalStoryAdapter$VideoViewHolder_ViewBinding` @UiThread constructor(target: ReadingNormalStoryAdapter.VideoViewHolder, source: View) : Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null. That null is what marks the bindings as
   * cleared.
   */
  var target: ReadingNormalStoryAdapter.VideoViewHolder? = target

  /**
   * Each field is found and then cast. A missing id or an unexpected widget type fails here, when
   * the binding is constructed, rather than later when the field is used.
   */
  init {
    target.vRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.v_root, "field 'vRoot'"), Id.v_root, "field 'vRoot'", LinearLayout::class.java)
    target.vStarRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.v_star_root, "field 'vStarRoot'"), Id.v_star_root, "field 'vStarRoot'", RelativeLayout::class.java)
    // The vOther field is filled from the layout_container_video id, so the field name and the id
    // name differ here.
    target.vOther = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.layout_container_video, "field 'vOther'"), Id.layout_container_video, "field 'vOther'", ConstraintLayout::class.java)
    target.vReplay = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.iv_replay, "field 'vReplay'"), Id.iv_replay, "field 'vReplay'", ImageView::class.java)
    target.vBody = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.tv_body, "field 'vBody'"), Id.tv_body, "field 'vBody'", TextView::class.java)
    target.vStarNumber = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.tv_star_number, "field 'vStarNumber'"), Id.tv_star_number, "field 'vStarNumber'", TextView::class.java)
    target.vStarFlag = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.iv_star_flag, "field 'vStarFlag'"), Id.iv_star_flag, "field 'vStarFlag'", ImageView::class.java)
    target.vBalloonPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.ll_balloon_price, "field 'vBalloonPrice'"), Id.ll_balloon_price, "field 'vBalloonPrice'", LinearLayout::class.java)
  }

  override fun unbind() {
    // A second call finds target already null and throws instead of silently doing nothing.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
