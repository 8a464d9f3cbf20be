/*
 * Links a comment row's content text, avatar and divider views to its view holder, and clears them
 * again. Construction looks each view up by id. unbind nulls the holder's three fields and may run
 * only once.
 */
package vn.braronex.app.peep.screen.story.readingfinish.comment

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView
import binding.ButterKnifeUtils
import butterknife.Unbinder
import jp.peep.app.R.id as Id

/**
 * View binder for [CommentReadingFinishAdapter.CommentReadingFinishViewHolder].
 *
 * @see CommentReadingFinishAdapter.CommentReadingFinishViewHolder
 */
class `CommentReadingFinishAdapter$CommentReadingFinishViewHolder_ViewBinding` @UiThread constructor(target: CommentReadingFinishAdapter.CommentReadingFinishViewHolder, source: View) : Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  var target: CommentReadingFinishAdapter.CommentReadingFinishViewHolder? = target

  init {

    target.tvContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.tv_comment, "field 'tvContent'"), Id.tv_comment, "field 'tvContent'", TextView::class.java)
    target.ivAvatar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, Id.iv_user_avatar, "field 'ivAvatar'"), Id.iv_user_avatar, "field 'ivAvatar'", AppCompatImageView::class.java)
    // This view is not cast, because the field's type is plain View.
    target.vDivider = ButterKnifeUtils.findRequiredView(source, Id.v_divider, "field 'vDivider'")
  }

  override fun unbind() {
    // A repeated unbind throws rather than nulling fields a second time.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    // Clearing the fields releases the view references the holder kept.
    target.tvContent = null
    target.ivAvatar = null
    target.vDivider = null
  }
}
