/*
 * Goes from Home's top page to the search page, taps the weekday tile, and checks which serial
 * titles each tab of the weekday screen shows. Titles are read from the visible day page only and
 * filtered against a known list, so other labels on the page do not count.
 */
package vn.braronex.app.peep.screen.postonweek

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.searching.SearchingFragment
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment

/** B6 Weekday serials: the search page's weekday tile opens one list a day and one of the finished serials. */
@RunWith(RobolectricTestRunner::class)
class PostOnWeekFragmentTest {

    private val titles = listOf("Messages After Midnight", "Crossroads Chat", "The Lantern Keeper", "Witch of the Seven Doors",
        "Rooftop Club", "The House on Hill 9", "Skyward Mage", "Cat Café Detective")

    /**
     * Depth-first search for the first shown TextView whose text equals the given one; hidden
     * views and non-matching leaves give null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The stories of the day page in front. */
    private fun shownStories(week: PostOnWeekFragment): List<String> {
        // single fails unless exactly one day page, the page in front, reports userVisibleHint.
        val day = week.childFragmentManager.fragments.filterIsInstance<PostChildFragment>().single { it.userVisibleHint }
        return Shown.listTexts(day.vPostChild).filter { it in titles }
    }

    @Test
    fun theWeekdayTileOfTheSearchPageListsEachDaysSerials() {
        val home = Launch.toHome()
        (home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment).vSearch.performClick()
        ShadowLooper.idleMainLooper()
        val search = home.pagerAdapter!!.getCurrentFragment() as SearchingFragment

        // The label itself may not be clickable, so the walk climbs its parents to the first view
        // with a click listener and clicks that view.
        generateSequence(find(search.requireView(), "曜日連載")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
        val week = home.pagerAdapter!!.getCurrentFragment() as PostOnWeekFragment
        // The weekday screen fills the whole Home pager.
        assertEquals(home.vHomePager.height, week.requireView().height)
        assertEquals(listOf("Messages After Midnight", "Rooftop Club"), shownStories(week))

        val tabs = week.requireView().findViewById<TabLayout>(R.id.tl_post_on_week)
        tabs.getTabAt(3)!!.select() // Thu
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Skyward Mage"), shownStories(week))
        tabs.getTabAt(7)!!.select() // Finished
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("The House on Hill 9"), shownStories(week))

        // Back from the weekday screen returns the pager to the search page, not to the top page.
        home.onBackPressed()
        assertTrue(home.pagerAdapter!!.getCurrentFragment() is SearchingFragment)
    }
}
