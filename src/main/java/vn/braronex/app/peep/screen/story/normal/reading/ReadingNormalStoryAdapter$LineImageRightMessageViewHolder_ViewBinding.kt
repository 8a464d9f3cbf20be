/*
 * Binds LineImageRightMessageViewHolder to the same three ids as the left-image binding, in a
 * different order. Each required lookup throws IllegalStateException when its id is missing, and
 * unbind clears the holder reference once.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$LineImageRightMessageViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.LineImageRightMessageViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.LineImageRightMessageViewHolder? = target

  init {
    target.characterName = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_character, "field 'characterName'"), R.id.tv_comic_character,
        "field 'characterName'", TextView::class.java)
    target.imgContent = Utils.castView(Utils.findRequiredView(view, R.id.img_content, "field 'imgContent'"), R.id.img_content, "field 'imgContent'",
        ImageView::class.java)
    // Assigned last, so a failure on either earlier id leaves this field unset. It is stored as a
    // plain View with no class check.
    target.vRoot = Utils.findRequiredView(view, R.id.v_root, "field 'vRoot'")
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
