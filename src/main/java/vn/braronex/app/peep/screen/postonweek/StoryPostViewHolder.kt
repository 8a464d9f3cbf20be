/*
 * Caches the views of one story cell: a container, rank text and flag, cover image, finished and
 * update markers, a free-chapter block with its count, a daily marker, title and genre.
 * ButterKnife binds all of them from the item view in init, so every lateinit field is set once
 * the constructor returns.
 */
package vn.braronex.app.peep.screen.postonweek

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife

class StoryPostViewHolder(view: View): RecyclerView.ViewHolder(view) {
  @BindView(R.id.cl_post_child_story)
  lateinit var vMain: ConstraintLayout

  @BindView(R.id.tv_rank)
  lateinit var vRankTitle: TextView

  @BindView(R.id.iv_story)
  lateinit var vStory: ImageView

  @BindView(R.id.iv_finished)
  lateinit var vFinished: ImageView

  @BindView(R.id.iv_update)
  lateinit var vUpdate: ImageView

  @BindView(R.id.layout_free)
  lateinit var vFree: RelativeLayout

  @BindView(R.id.tv_free)
  lateinit var vFreeChapterNumber: TextView

  @BindView(R.id.iv_daily_0_yen)
  lateinit var vDaily0Yen: ImageView

  @BindView(R.id.tv_title)
  lateinit var vStoryTitle: TextView

  @BindView(R.id.tv_genre)
  lateinit var vStoryGenre: TextView

  @BindView(R.id.iv_rank)
  lateinit var vRankFlag: ImageView

  init {
    ButterKnife.bind(this, view)
  }
}
