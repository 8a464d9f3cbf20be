package vn.braronex.app.peep.screen.toppage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.callbacks2.StoryListAdapter
import app.model.RankingGenre

/**
 * The pages of a ranking section: one list of ranked stories per ranking. sectionIndex is the
 * section's place on the top page, for analytics.
 */
class RankingPagerAdapter(
    val context: Context,
    @JvmField
    val rankings: List<RankingGenre>,
    @JvmField val callback: TopPageCallback?,
    val showStoryTitle: Boolean,
    val showStoryBadge: Boolean,
    val showStoryCount: Boolean,
    val sectionIndex: Int,
) : PagerAdapter() {

    override fun getCount(): Int = rankings.size

    override fun getPageTitle(position: Int): CharSequence = rankings[position].title

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val ranking = rankings[position]
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.isNestedScrollingEnabled = false
        list.adapter = StoryListAdapter("ranking", ranking.stories, showStoryTitle, showStoryBadge, showStoryCount) { story, index ->
            callback?.openStory(story, null, sectionIndex, index, ranking.title, "ranking", null, null, null)
            callback?.openStoryDetail(story, "home_ranking")
        }
        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // j4
    /** The section's place on the top page, as the ranking row's click callback logs it. */
    @JvmField
    val rankingPage: Int = sectionIndex
}
