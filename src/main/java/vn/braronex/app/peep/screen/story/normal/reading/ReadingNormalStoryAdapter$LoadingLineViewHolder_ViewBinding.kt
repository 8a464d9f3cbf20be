/*
 * Binds the character TextView and loading ImageView of LoadingLineViewHolder with the same ids
 * and checks as the loading-line information binding. unbind releases the holder.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$LoadingLineViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.LoadingLineViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.LoadingLineViewHolder? = target

  init {
    target.character = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_character, "field 'character'"), R.id.tv_comic_character,
        "field 'character'", TextView::class.java)
    target.vLoading = Utils.castView(Utils.findRequiredView(view, R.id.iv_loading, "field 'vLoading'"), R.id.iv_loading, "field 'vLoading'",
        ImageView::class.java)
  }

  /**
   * Only clears the stored reference, so calling it a second time finds null and throws
   * IllegalStateException.
   */
  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
