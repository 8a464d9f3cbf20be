package vn.braronex.app.peep.screen.toppage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.BaseSection
import app.model.HomeItemBanner
import butterknife.ButterKnife
import vn.braronex.app.peep.api.entity.Story

/**
 * A story section of a top page: title, view-all button, an optional header banner and the
 * stories (a grid, or a row for carousels and read histories). useThemeColor makes the known
 * section colours follow the theme.
 */
class TopPageGenreViewHolder(
    view: View,
    @JvmField val useThemeColor: Boolean,
    @JvmField val callback: TopPageCallback,
) : RecyclerView.ViewHolder(view) {

    lateinit var vRoot: ConstraintLayout
    lateinit var vTitle: TextView
    lateinit var vStories: RecyclerView
    lateinit var vViewAll: ImageView
    lateinit var vLayoutBanner: ConstraintLayout
    lateinit var vBanner: ImageView

    init {
        ButterKnife.bind(this, view)
    }

    fun container(): ConstraintLayout = vRoot

    fun bannerLayout(): ConstraintLayout = vLayoutBanner

    fun titleView(): TextView = vTitle

    fun viewAllButton(): ImageView = vViewAll

    fun onClickBanner(banner: HomeItemBanner) {
        callback.openStory(null, null, adapterPosition, null, vTitle.text.toString(), "banner", banner.id.toString(), null, null)
        callback.openLink(banner.link)
    }

    /**
     * A story tapped in the section at adapter [position] (the page counts from its header), at
     * [index] in the section's list: the tap is reported for analytics, and the story is
     * returned to be opened.
     */
    fun Story.toGenreStory(
        title: String?,
        position: Int,
        genre: BaseSection,
        index: Int? = null,
        isCarousel: Boolean = false,
    ): Story {
        callback.openStory(this, null, position - 1, index, title ?: "", genre.type, null, null, null)
        return this
    }

    /** A story of the section: its cover opens. */
    fun itemStory(story: Story) {
        callback.openStoryDetail(story, vTitle.text.toString())
    }

    /** A story of the section from the same genre as the one read: its cover opens too. */
    fun itemSameGenreStory(story: Story) {
        callback.openStoryDetail(story, vTitle.text.toString())
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
