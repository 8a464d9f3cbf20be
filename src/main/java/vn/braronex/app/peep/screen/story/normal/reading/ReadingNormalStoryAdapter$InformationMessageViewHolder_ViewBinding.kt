/*
 * Binds InformationMessageViewHolder at construction. The body text and the root LinearLayout go
 * through findRequiredView and castView, so each throws IllegalStateException if missing or of
 * another class. The play-sound icon is looked up with plain findViewById instead. unbind clears
 * the holder reference once and throws on a repeat call.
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

class `ReadingNormalStoryAdapter$InformationMessageViewHolder_ViewBinding` @UiThread constructor(
  target: ReadingNormalStoryAdapter.InformationMessageViewHolder,
  view: View
) : Unbinder {
  var target: ReadingNormalStoryAdapter.InformationMessageViewHolder? = target

  init {
    target.vBody = Utils.castView(Utils.findRequiredView(view, R.id.tv_body, "field 'vBody'"), R.id.tv_body, "field 'vBody'", TextView::class.java)
    target.vRoot = Utils.castView(Utils.findRequiredView(view, R.id.v_root, "field 'vRoot'"), R.id.v_root, "field 'vRoot'", LinearLayout::class.java)
    // Optional view: may be missing from the layout, in which case it stays null.
    target.ivPlaySound = Utils.castView(view.findViewById(R.id.iv_play_sound), R.id.iv_play_sound, "field 'ivPlaySound'",
        ImageView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
