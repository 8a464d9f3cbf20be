/*
 * Binds the message text, character name text and root view of LineLeftMessageViewHolder at
 * construction. All three ids must exist, and the two text views must be TextViews, or
 * IllegalStateException is thrown. unbind clears the holder reference and throws if it is already
 * cleared.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$LineLeftMessageViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.LineLeftMessageViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.LineLeftMessageViewHolder? = target

  init {
    target.content = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_message, "field 'content'"), R.id.tv_comic_message, "field 'content'",
        TextView::class.java)
    target.characterName = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_character, "field 'characterName'"), R.id.tv_comic_character,
        "field 'characterName'", TextView::class.java)
    target.vRoot = Utils.findRequiredView(view, R.id.v_root, "field 'vRoot'")
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
