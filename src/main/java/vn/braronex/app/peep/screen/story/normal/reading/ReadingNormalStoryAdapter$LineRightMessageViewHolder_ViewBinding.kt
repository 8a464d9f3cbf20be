/*
 * Binds LineRightMessageViewHolder exactly as the left-side line binding does: message and name
 * TextViews plus an untyped root view, all required. Each failed lookup throws
 * IllegalStateException with the field name in its message.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$LineRightMessageViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.LineRightMessageViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.LineRightMessageViewHolder? = target

  init {
    target.content = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_message, "field 'content'"), R.id.tv_comic_message, "field 'content'",
        TextView::class.java)
    target.characterName = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_character, "field 'characterName'"), R.id.tv_comic_character,
        "field 'characterName'", TextView::class.java)
    target.vRoot = Utils.findRequiredView(view, R.id.v_root, "field 'vRoot'")
  }

  /**
   * Throws on a second call, because the first call set target to null.
   */
  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
