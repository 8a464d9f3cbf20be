/*
 * Binds five required views of NormalMessageViewHolder at construction: a RelativeLayout root,
 * message and character TextViews, a play-sound ImageView and a choice-again LinearLayout. Unlike
 * the comic and character bindings, it reads message and name from tv_message and tv_character.
 * Each lookup throws IllegalStateException when its id is missing or the view is of another class.
 * unbind clears the holder reference once.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.peep.app.R

class `ReadingNormalStoryAdapter$NormalMessageViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.NormalMessageViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.NormalMessageViewHolder? = target

  init {
    // If the layout root is not a RelativeLayout, castView throws here, before any other field is
    // set.
    target.layoutRoot = Utils.castView(Utils.findRequiredView(view, R.id.layout_root, "field 'layoutRoot'"), R.id.layout_root, "field 'layoutRoot'",
        RelativeLayout::class.java)
    target.content = Utils.castView(Utils.findRequiredView(view, R.id.tv_message, "field 'content'"), R.id.tv_message, "field 'content'",
        TextView::class.java)
    target.characterName = Utils.castView(Utils.findRequiredView(view, R.id.tv_character, "field 'characterName'"), R.id.tv_character,
        "field 'characterName'", TextView::class.java)
    target.ivPlaySound = Utils.castView(Utils.findRequiredView(view, R.id.iv_play_sound, "field 'ivPlaySound'"), R.id.iv_play_sound,
        "field 'ivPlaySound'", ImageView::class.java)
    target.vChoiceBranchAgain = Utils.castView(Utils.findRequiredView(view, R.id.layout_choice_again, "field 'vChoiceBranchAgain'"),
        R.id.layout_choice_again, "field 'vChoiceBranchAgain'", LinearLayout::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
