package vn.braronex.app.peep.screen.toppage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.popular.PopularFragment
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity

/** A5 Manga top page: the first page of Home, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class MangaTopPageTest {

    @Test
    fun theSectionsOfOurComicsShowAndAStoryTapOpensItsCover() {
        val home = Launch.toHome()
        val page = home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment
        val list = page.vRecyclerView
        assertEquals(home.vHomePager.height, list.height)

        val shown = Shown.listTexts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("New arrivals", "Rooftop Club", "Cat Café Detective",
            "Ranking", "Skyward Mage", "Recommended for you", "The House on Hill 9", "Genres", "Fantasy")))
        assertTrue(shown.none { it == "Messages After Midnight" }) // a novel

        // The first story of "New arrivals" (row 2, after the carousel and the sub-menu).
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        val newArrivals = list.findViewHolderForAdapterPosition(2)!!.itemView
        newArrivals.findViewById<RecyclerView>(R.id.rv_story).getChildAt(0).findViewById<View>(R.id.iv_story).performClick()
        val cover = shadowOf(home).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, cover.component!!.className)
        assertEquals(105, cover.getParcelableExtra<Story>("data")!!.id)

        // The sub-menu's ranking button opens the ranking page.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout_ranking).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(home.pagerAdapter!!.getCurrentFragment() is PopularFragment)
    }

    @Test
    fun aSectionsViewAllListsTheSectionsStories() {
        val home = Launch.toHome()
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        val page = home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment

        (page.vRecyclerView.findViewHolderForAdapterPosition(2) as TopPageGenreViewHolder).vViewAll.performClick() // "New arrivals"

        val list = Launch.follow(home, ViewAllStoriesActivity::class.java)
        assertEquals("New arrivals", list.vGenreTitle.text.toString())
        val shown = Shown.listTexts(list.vStoriesList)
        assertTrue(shown.toString(), shown.containsAll(listOf("Rooftop Club", "Cat Café Detective", "Skyward Mage", "The House on Hill 9")))
        assertTrue(shown.none { it == "Messages After Midnight" }) // a novel
    }

    @Test
    fun theRankingsViewAllOpensTheRankingPageWhoseListShowsSeveralRows() {
        val home = Launch.toHome()
        val list = (home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment).vRecyclerView
        list.scrollToPosition(3)
        ShadowLooper.idleMainLooper()

        (list.findViewHolderForAdapterPosition(3) as TopPageRankingViewHolder).vViewAll.performClick()
        ShadowLooper.idleMainLooper()

        val ranking = home.pagerAdapter!!.getCurrentFragment() as PopularFragment
        val rows = Covers.find(ranking.requireView()) { it.id == R.id.rv_popular_child && it.getGlobalVisibleRect(Rect()) } as RecyclerView // "Comics", "Overall"
        assertTrue(Shown.texts(rows).toString(), Shown.texts(rows).containsAll(listOf("Skyward Mage", "Rooftop Club", "Cat Café Detective")))
    }
}
