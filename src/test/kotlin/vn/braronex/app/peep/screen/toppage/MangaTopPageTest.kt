/*
 * Checks Home's first page, the manga top page, through fixed adapter positions. Position 1 is the
 * sub-menu, 2 is New arrivals and 3 is the ranking section. Taps on these rows lead to a cover, a
 * view-all list or the ranking page. The file also holds helpers shared with the novel top-page
 * test. shownRanking reads the ranking page as the user sees it: the bold sub-tab followed by the
 * known story titles of the shown list. tapSubTab taps a sub-tab by its text. Both helpers go
 * through the outer pager's current tab and then that tab's inner pager, so they read whatever
 * pages those pagers are on.
 */
package vn.braronex.app.peep.screen.toppage

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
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
import vn.braronex.app.peep.screen.popular.tab.PopularTabFragment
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
        // The list fills the whole Home pager, neither shorter nor taller.
        assertEquals(home.vHomePager.height, list.height)

        val shown = Shown.listTexts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("New arrivals", "Rooftop Club", "Cat Café Detective",
            "Ranking", "Skyward Mage", "Recommended for you", "The House on Hill 9", "Genres", "Fantasy")))
        assertTrue(shown.none { it == "Messages After Midnight" }) // a novel

        // The first story of "New arrivals" (row 2, after the carousel and the sub-menu).
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        // Position 2 is looked up without scrolling, so it must already be bound on the first
        // screen, or the !! throws.
        val newArrivals = list.findViewHolderForAdapterPosition(2)!!.itemView
        newArrivals.findViewById<RecyclerView>(R.id.rv_story).getChildAt(0).findViewById<View>(R.id.iv_story).performClick()
        val cover = shadowOf(home).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, cover.component!!.className)
        // The first New arrivals story is 105, passed as the Story parcelable under data.
        assertEquals(105, cover.getParcelableExtra<Story>("data")!!.id)

        // The sub-menu's ranking button opens the ranking page on Overall.
        Shown.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.layout_ranking))
        // Once the looper idles, Home's current page is the ranking page. It is read with the same
        // helper as the ranking's view-all.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Overall", "Skyward Mage", "Rooftop Club", "Cat Café Detective", "The House on Hill 9"),
            shownRanking(home.pagerAdapter!!.getCurrentFragment() as PopularFragment))
    }

    @Test
    fun inDayModeTheSearchIconStaysDarkOnceTheBarTurnsOpaque() {
        val page = Launch.toHome().pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment
        val list = page.vRecyclerView
        // Scrolls half a screen at a time until row 0 is no longer bound or the list can scroll no
        // further. The search icon's drawable must still come from bg_tab_search after that.
        while (list.findViewHolderForAdapterPosition(0) != null && list.canScrollVertically(1)) { list.scrollBy(0, list.height / 2); ShadowLooper.idleMainLooper() }
        assertEquals(R.drawable.bg_tab_search, shadowOf(page.vSearch.drawable).createdFromResId)
    }

    @Test
    fun aSectionsViewAllListsTheSectionsStories() {
        val home = Launch.toHome()
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        val page = home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment

        // The nullable cast gives null, instead of throwing, while position 2 is not bound.
        Shown.tap(Shown.reach(page.vRecyclerView, 5) { (page.vRecyclerView.findViewHolderForAdapterPosition(2) as TopPageGenreViewHolder?)?.vViewAll }) // "New arrivals"

        val list = Launch.follow(home, ViewAllStoriesActivity::class.java)
        assertEquals("New arrivals", list.vGenreTitle.text.toString())
        val shown = Shown.listTexts(list.vStoriesList)
        assertTrue(shown.toString(), shown.containsAll(listOf("Rooftop Club", "Cat Café Detective", "Skyward Mage", "The House on Hill 9")))
        assertTrue(shown.none { it == "Messages After Midnight" }) // a novel
    }

    @Test
    fun theRankingsViewAllOpensTheOverallRankingAndEachSubTabShowsItsOwn() {
        val home = Launch.toHome()
        val list = (home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment).vRecyclerView

        // In the manga list the ranking section is position 3, one after New arrivals.
        Shown.tap(Shown.reach(list, 5) { (list.findViewHolderForAdapterPosition(3) as TopPageRankingViewHolder?)?.vViewAll })
        val ranking = home.pagerAdapter!!.getCurrentFragment() as PopularFragment
        assertEquals(listOf("Overall", "Skyward Mage", "Rooftop Club", "Cat Café Detective", "The House on Hill 9"), shownRanking(ranking))

        // Rising lists only two stories. Switching back to Overall must bring back all four of its
        // stories.
        tapSubTab(ranking, "Rising")
        assertEquals(listOf("Rising", "Cat Café Detective", "Skyward Mage"), shownRanking(ranking))
        tapSubTab(ranking, "Overall")
        assertEquals(listOf("Overall", "Skyward Mage", "Rooftop Club", "Cat Café Detective", "The House on Hill 9"), shownRanking(ranking))
    }
}

/**
 * Titles of the manga and novel stories alike. shownRanking keeps only texts found here, which
 * drops every other text in the ranking rows.
 */
private val storyTitles = listOf("Messages After Midnight", "Crossroads Chat", "The Lantern Keeper", "Witch of the Seven Doors", "Rooftop Club",
    "The House on Hill 9", "Skyward Mage", "Cat Café Detective")

/**
 * The ranking page as a user sees it once its answers are in and its pagers have settled on their
 * current pages: the marked sub-tab, then the stories of the shown list, top down.
 */
internal fun shownRanking(ranking: PopularFragment): List<String> {
    // Idles first so that pending work on the main looper has run. The result starts with the bold
    // sub-tab texts, each given once, followed by the titles in list order. For the manga Overall
    // tab that is Overall, Skyward Mage, Rooftop Club, Cat Café Detective, The House on Hill 9.
    Covers.idle()
    val tab = shownTab(ranking)
    val marked = subTabs(tab).filter { it.typeface?.style == Typeface.BOLD }.map { it.text.toString() }.distinct()
    // The inner page is taken from the tab's adapter at the inner pager's current item. The !!
    // throws if that reference no longer holds its fragment.
    val page = tab.pagerAdapter!!.fragmentRefs[tab.vPopularViewPager.currentItem].get()!!
    return marked + Shown.listTexts(page.requireView().findViewById(R.id.rv_popular_child)).filter { it in storyTitles }
}

/** Taps the ranking page's sub-tab [name] where it shows. */
internal fun tapSubTab(ranking: PopularFragment, name: String) = Shown.tap(subTabs(shownTab(ranking)).first { it.text == name && it.isShown })

/**
 * Outer level of the ranking page: the tab fragment at the ranking pager's current item. The !!
 * throws if that reference is empty.
 */
private fun shownTab(ranking: PopularFragment) = ranking.pagerAdapter!!.fragments[ranking.vPopularViewPager.currentItem].get()!!

/**
 * Every direct child of the tab layout, each cast to TextView, so a child of any other type
 * throws.
 */
private fun subTabs(tab: PopularTabFragment) = (0 until tab.vTabLayout.childCount).map { tab.vTabLayout.getChildAt(it) as TextView }
