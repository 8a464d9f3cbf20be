/*
 * Covers Home's novel tab. Each test taps the novel item in the bottom bar, idles the main looper
 * and takes the current pager fragment as the NovelTopPageFragment. Sections are then checked by
 * adapter position: the ranking section is at 2 and Stories with choices at 3. The ranking page is
 * read with shownRanking and tapSubTab from the manga top-page test. Taps lead to search, to
 * view-all lists and to a cover, and each is checked through the fragment or activity they bring
 * up.
 */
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
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.popular.PopularFragment
import vn.braronex.app.peep.screen.searching.SearchingFragment
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity

/** A6 Novel top page: Home's novel tab, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class NovelTopPageTest {

    @Test
    fun theNovelTabShowsTheSectionsOfOurNovelsAndItsSearchIconOpensSearch() {
        val home = Launch.toHome()
        home.vBottomNavigation.findViewById<View>(R.id.menu_tab_novel).performClick()
        ShadowLooper.idleMainLooper()
        val page = home.pagerAdapter!!.getCurrentFragment() as NovelTopPageFragment
        // As on the manga page, the list fills Home's pager.
        assertEquals(home.vHomePager.height, page.vRecyclerView.height)

        val shown = Shown.listTexts(page.vRecyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ranking", "Stories with choices", "Crossroads Chat",
            "Witch of the Seven Doors", "Genres", "Romance")))
        assertTrue(shown.none { it == "Rooftop Club" }) // a comic

        // Search replaces Home's current page instead of starting an activity.
        page.vSearch.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(home.pagerAdapter!!.getCurrentFragment() is SearchingFragment)
    }

    /**
     * Shared start for the later tests: a fresh Home on its novel tab. Onboarding's started
     * activity is cleared, so later nextStartedActivity checks see only what the test itself
     * starts.
     */
    private fun novelPage(): NovelTopPageFragment {
        val home = Launch.toHome()
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        home.vBottomNavigation.findViewById<View>(R.id.menu_tab_novel).performClick()
        ShadowLooper.idleMainLooper()
        return home.pagerAdapter!!.getCurrentFragment() as NovelTopPageFragment
    }

    @Test
    fun theStoriesWithChoicesViewAllListsThem() {
        val page = novelPage()
        // A lambda rather than a value, so each call looks up position 3 afresh after scrolls may
        // have rebound it.
        val section = { page.vRecyclerView.findViewHolderForAdapterPosition(3) as TopPageHorizontalRankingViewHolder? }

        val viewAll = Shown.reach(page.vRecyclerView, 5) { section()?.vViewAll }
        // Swiped to its end, the section's row holds its two stories and no empty place after them.
        val rows = section()!!.vStories
        // Each pass records the texts of every laid-out card, then scrolls by half the row width.
        // more is read before the scroll, so the pass at the row's end is still recorded. With two
        // stories A and B, the first texts are only A and B, size 2. A blank trailing place would
        // add an empty list and fail the all check. That check runs before first() is reached.
        val shown = ArrayList<List<String>>()
        do {
            shown += (0 until rows.childCount).map { Covers.texts(rows.getChildAt(it)) }
            val more = rows.canScrollHorizontally(1)
            rows.scrollBy(rows.width / 2, 0)
        } while (more)
        assertTrue(shown.toString(), shown.all { it.isNotEmpty() } && shown.map { it.first() }.distinct().size == 2)

        // Both the view-all and the section title must open the same list.
        Shown.tap(viewAll)

        val list = Launch.follow(page.requireActivity(), ViewAllStoriesActivity::class.java)
        assertEquals("Stories with choices", list.vGenreTitle.text.toString())
        assertTrue(Shown.listTexts(list.vStoriesList).containsAll(listOf("Crossroads Chat", "Witch of the Seven Doors")))

        // The section's title opens the same list.
        Shown.tap(section()!!.vTitle)
        val byTitle = Launch.follow(page.requireActivity(), ViewAllStoriesActivity::class.java)
        assertEquals("Stories with choices", byTitle.vGenreTitle.text.toString())
        assertTrue(Shown.listTexts(byTitle.vStoriesList).containsAll(listOf("Crossroads Chat", "Witch of the Seven Doors")))
    }

    @Test
    fun theRankingsViewAllOpensTheOverallNovelRankingAndEachSubTabShowsItsOwn() {
        val page = novelPage()
        // In the novel list the ranking section is position 2, against 3 on the manga page.
        Shown.tap(Shown.reach(page.vRecyclerView, 5) { (page.vRecyclerView.findViewHolderForAdapterPosition(2) as TopPageRankingViewHolder?)?.vViewAll })
        val ranking = (page.requireActivity() as HomeActivity).pagerAdapter!!.getCurrentFragment() as PopularFragment
        val overall = listOf("Overall", "Messages After Midnight", "Witch of the Seven Doors", "Crossroads Chat", "The Lantern Keeper")
        assertEquals(overall, shownRanking(ranking))

        tapSubTab(ranking, "Rising")
        assertEquals(listOf("Rising", "Crossroads Chat", "The Lantern Keeper"), shownRanking(ranking))
        tapSubTab(ranking, "Overall")
        assertEquals(overall, shownRanking(ranking))
    }

    @Test
    fun swipingTheRankingsPagesMovesTheirTabAlong() {
        // Cast without scrolling, so position 2 must be bound on the first screen.
        val ranking = novelPage().vRecyclerView.findViewHolderForAdapterPosition(2) as TopPageRankingViewHolder
        // After the pager moves to page 1 and the looper idles, the tab layout's selection must
        // match it.
        ranking.vPager.currentItem = 1 // where a swipe to the left settles
        ShadowLooper.idleMainLooper()
        assertEquals(1, ranking.vTabLayout.selectedTabPosition)
    }

    @Test
    fun theRankingsFourthRowOpensItsCover() {
        val page = novelPage()
        val ranking = page.vRecyclerView.findViewHolderForAdapterPosition(2) as TopPageRankingViewHolder
        // getChildAt(3) is the fourth laid-out child. That equals adapter position 3 only while
        // this list sits at its top.
        val rows = ranking.vPager.getChildAt(0) as RecyclerView // "Overall"
        val fourth = rows.getChildAt(3)
        // The list is swiped up until the row shows.
        while (!fourth.getGlobalVisibleRect(Rect()) && page.vRecyclerView.canScrollVertically(1)) page.vRecyclerView.scrollBy(0, 100)

        // The loop above stops once any part of the row is on screen or the page cannot scroll
        // further, moving 100 px per step.
        fourth.findViewById<View>(R.id.iv_story).performClick()

        val cover = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, cover.component!!.className)
        // The fourth Overall row is story 103.
        assertEquals(103, cover.getParcelableExtra<Story>("data")!!.id)
    }
}
