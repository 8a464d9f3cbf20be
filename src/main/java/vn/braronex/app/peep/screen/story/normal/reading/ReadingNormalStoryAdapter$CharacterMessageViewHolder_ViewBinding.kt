/*
 * Sets six view fields on a CharacterMessageViewHolder when constructed, and unbind releases that
 * link. For each id, findRequiredView throws IllegalStateException if the id is absent. castView
 * then throws if the found view is of another class. So a layout that drops or retypes one of
 * these ids fails at construction, naming the field in the message. unbind clears the stored
 * holder reference, and a second call throws.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.cardview.widget.CardView
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$CharacterMessageViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.CharacterMessageViewHolder,
  view: View
) : Unbinder {
  /**
   * Nullable only so that unbind can clear it. It is non-null from construction until the first
   * unbind.
   */
  var target: ReadingNormalStoryAdapter.CharacterMessageViewHolder? = target

  init {
    target.content = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_message, "field 'content'"), R.id.tv_comic_message, "field 'content'",
        TextView::class.java)
    target.characterName = Utils.castView(Utils.findRequiredView(view, R.id.tv_comic_character, "field 'characterName'"), R.id.tv_comic_character,
        "field 'characterName'", TextView::class.java)
    target.characterIcon = Utils.castView(Utils.findRequiredView(view, R.id.img_comic_icon, "field 'characterIcon'"), R.id.img_comic_icon,
        "field 'characterIcon'", ImageView::class.java)
    target.ivPlaySound = Utils.castView(Utils.findRequiredView(view, R.id.iv_play_sound, "field 'ivPlaySound'"), R.id.iv_play_sound,
        "field 'ivPlaySound'", ImageView::class.java)
    target.cardView = Utils.castView(Utils.findRequiredView(view, R.id.layout_card_view, "field 'cardView'"), R.id.layout_card_view,
        "field 'cardView'", CardView::class.java)
    target.vChoiceBranchAgain = Utils.castView(Utils.findRequiredView(view, R.id.layout_choice_again, "field 'vChoiceBranchAgain'"),
        R.id.layout_choice_again, "field 'vChoiceBranchAgain'", LinearLayout::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
