/*
 * Sets five view fields on a ComicMessageViewHolder from the given view at construction, and
 * releases the holder reference on unbind. It uses the same ids as the character-message binding
 * but has no card view. Lookups run in order, and the first missing or wrongly typed id throws
 * IllegalStateException, leaving every later field unassigned.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$ComicMessageViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.ComicMessageViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.ComicMessageViewHolder? = target

  init {
    target.content = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_message, "field 'content'"), R.id.tv_comic_message, "field 'content'",
        TextView::class.java)
    target.characterName = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_character, "field 'characterName'"), R.id.tv_comic_character,
        "field 'characterName'", TextView::class.java)
    target.characterIcon = Utils.castView(Utils.findRequiredView(view, R.id.img_comic_icon, "field 'characterIcon'"), R.id.img_comic_icon,
        "field 'characterIcon'", ImageView::class.java)
    target.ivPlaySound = Utils.castView(Utils.findRequiredView(view, R.id.iv_play_sound, "field 'ivPlaySound'"), R.id.iv_play_sound,
        "field 'ivPlaySound'", ImageView::class.java)
    target.vChoiceBranchAgain = Utils.castView(Utils.findRequiredView(view, R.id.layout_choice_again, "field 'vChoiceBranchAgain'"),
        R.id.layout_choice_again, "field 'vChoiceBranchAgain'", LinearLayout::class.java)
  }

  /**
   * Only nulls the stored holder reference, so a second call finds null and throws
   * IllegalStateException.
   */
  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
