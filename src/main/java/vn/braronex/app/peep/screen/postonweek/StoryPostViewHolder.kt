package vn.braronex.app.peep.screen.postonweek

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

class StoryPostViewHolder(view: View): RecyclerView.ViewHolder(view) {
  @BindView
  lateinit var vMain: ConstraintLayout

  @BindView
  lateinit var vRankTitle: TextView

  @BindView
  lateinit var vStory: ImageView

  @BindView
  lateinit var vFinished: ImageView

  @BindView
  lateinit var vUpdate: ImageView

  @BindView
  lateinit var vFree: RelativeLayout

  @BindView
  lateinit var vFreeChapterNumber: TextView

  @BindView
  lateinit var vDaily0Yen: ImageView

  @BindView
  lateinit var vStoryTitle: TextView

  @BindView
  lateinit var vStoryGenre: TextView

  @BindView
  lateinit var vRankFlag: ImageView

  /**
   * ButterKnife binds every annotated view at construction, so a layout lacking any of these
   * eleven views fails as soon as the holder is created.
   */
  init {
    ButterKnife.bind(this, view)
  }
}
