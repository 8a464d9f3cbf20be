package vn.braronex.app.peep.screen.storiesrelatedtag

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

/**
 * One story of the related-tag list.
 */
class StoryRelatedTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var vStory1: View
    lateinit var vStoryImage1: ImageView
    lateinit var vDaily0Yen1: ImageView
    lateinit var vStoryGenre1: TextView
    lateinit var vStoryUpdate1: TextView
    lateinit var vStoryChapterNum1: TextView
    lateinit var vStoryStatus1: TextView
    lateinit var vStoryTitle1: TextView
    lateinit var vStoryAuthor1: TextView
    lateinit var vStoryPeep1: TextView
    /** Only in layouts with a rank. */
    var vRank1: View? = null
    var vRankText1: TextView? = null

    init {
        ButterKnife.bind(this, view)
    }
}
