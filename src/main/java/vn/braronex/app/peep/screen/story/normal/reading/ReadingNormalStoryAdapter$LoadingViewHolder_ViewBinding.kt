/*
 * Binds the two views of LoadingViewHolder at construction and clears the holder reference on
 * unbind, which throws if repeated.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$LoadingViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.LoadingViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.LoadingViewHolder? = target

  init {
    // The field named content is filled from the tv_character id, not from a message id. That view
    // must be a TextView, and a missing id throws IllegalStateException.
    target.content = Utils.castView(Utils.findRequiredView(view, R.id.tv_character, "field 'content'"), R.id.tv_character, "field 'content'",
        TextView::class.java)
    target.vLoading = Utils.castView(Utils.findRequiredView(view, R.id.iv_loading, "field 'vLoading'"), R.id.iv_loading, "field 'vLoading'",
        ImageView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
