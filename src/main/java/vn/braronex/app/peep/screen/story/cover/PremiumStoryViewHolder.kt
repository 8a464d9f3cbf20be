package vn.braronex.app.peep.screen.story.cover

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

/**
 * The three views are bound by ButterKnife in init, so they are ready once constructed.
 */
class PremiumStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  @BindView
  lateinit var vImageStory: ImageView

  @BindView
  lateinit var vTitle: TextView

  @BindView
  lateinit var vStatus: TextView

  init {
    ButterKnife.bind(this, view)
  }
}
