/*
 * Binds the character name TextView and loading ImageView of LoadingLineInformationViewHolder at
 * construction, using the same ids as the loading-line binding. Either id missing, or of another
 * class, throws IllegalStateException. unbind clears the holder reference, and a second call
 * throws.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$LoadingLineInformationViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.LoadingLineInformationViewHolder,
  view: View
) : Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null.
   */
  var target: ReadingNormalStoryAdapter.LoadingLineInformationViewHolder? = target

  init {
    target.character = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_character, "field 'character'"), R.id.tv_comic_character,
        "field 'character'", TextView::class.java)
    target.vLoading = Utils.castView(Utils.findRequiredView(view, R.id.iv_loading, "field 'vLoading'"), R.id.iv_loading, "field 'vLoading'",
        ImageView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
