/*
 * Binds the name text, root view and content image of LineImageLeftMessageViewHolder at
 * construction. unbind releases the holder reference and throws if called twice.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$LineImageLeftMessageViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.LineImageLeftMessageViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.LineImageLeftMessageViewHolder? = target

  init {
    target.characterName = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_character, "field 'characterName'"), R.id.tv_comic_character,
        "field 'characterName'", TextView::class.java)
    // There is no castView here, so the root is stored as a plain View. Any view class with this
    // id is accepted, and only its absence throws.
    target.vRoot = Utils.findRequiredView(view, R.id.v_root, "field 'vRoot'")
    target.imgContent = Utils.castView(Utils.findRequiredView(view, R.id.img_content, "field 'imgContent'"), R.id.img_content, "field 'imgContent'",
        ImageView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
