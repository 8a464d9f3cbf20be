/*
 * Holds the views of a ranking section shown as one horizontal row of stories. ButterKnife binds
 * them in init, so the accessors work only after construction. A story tap first passes the story,
 * the row's adapter position, the story's index and the title text to callback.openStory, then
 * opens the story's detail.
 */
package vn.braronex.app.peep.screen.toppage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import vn.braronex.app.peep.api.entity.Story

/**
 * A ranking section of a top page shown as one row of stories.
 */
class TopPageHorizontalRankingViewHolder(
    view: View,
    @JvmField val callback: TopPageCallback,
    @JvmField val useThemeColor: Boolean,
) : RecyclerView.ViewHolder(view) {

    lateinit var vRoot: ConstraintLayout
    lateinit var vTitle: TextView
    lateinit var vStories: RecyclerView
    lateinit var vViewAll: ImageView
    lateinit var vBanner: ImageView

    init {
        ButterKnife.bind(this, view)
    }

    fun container(): ConstraintLayout = vRoot

    fun storyList(): RecyclerView = vStories

    fun titleView(): TextView = vTitle

    fun viewAllButton(): ImageView = vViewAll

    /** A story of the row (index counts from 0): its cover opens. */
    fun onStoryClick(story: Story, index: Int) {
        // The section type is "horizontal_ranking" and adapterPosition is the section order.
        // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is not bound when the tap
        // arrives.
        callback.openStory(story, null, adapterPosition, index, vTitle.text.toString(), "horizontal_ranking", null, null, null)
        callback.openStoryDetail(story, vTitle.text.toString())
    }

    companion object {
        const val VIEW_TYPE = 8
    }
}
