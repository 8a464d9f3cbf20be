/*
 * Holds the views of one story row in the related tag list. ButterKnife.bind in init fills every
 * @BindView field from the row as the holder is built, so the adapter can use them at once, and a
 * missing id fails at creation.
 */
package vn.braronex.app.peep.screen.storiesrelatedtag

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

/**
 * One story row of a related tag list. The rank views are optional.
 */
class StoryRelatedTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.cl_story_1)
    lateinit var vStory1: View

    @BindView(R.id.iv_story_1)
    lateinit var vStoryImage1: ImageView

    @BindView(R.id.iv_daily_0_yen_1)
    lateinit var vDaily0Yen1: ImageView

    @BindView(R.id.tv_genre_1)
    lateinit var vStoryGenre1: TextView

    @BindView(R.id.tv_update_day_1)
    lateinit var vStoryUpdate1: TextView

    @BindView(R.id.tv_chapter_num_1)
    lateinit var vStoryChapterNum1: TextView

    @BindView(R.id.tv_status_1)
    lateinit var vStoryStatus1: TextView

    @BindView(R.id.tv_title_1)
    lateinit var vStoryTitle1: TextView

    @BindView(R.id.tv_author_1)
    lateinit var vStoryAuthor1: TextView

    @BindView(R.id.tv_peep_1)
    lateinit var vStoryPeep1: TextView

    @JvmField
    var vRank1: View? = null

    @JvmField
    var vRankText1: TextView? = null

    init {
        ButterKnife.bind(this, view)
    }
}
