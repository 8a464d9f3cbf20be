/*
 * Opens the My List tab of Home for a new user and checks the gift and gacha ticket pages.
 * show(tab) clicks the tab at that index and returns the BookshelfTicketFragment whose log_type
 * argument equals the index, so index and log_type must stay in step. titles reads tv_title only
 * from the list's attached children. A gift ticket's tap starts Home again with a story link, not
 * the story screen itself.
 */
package vn.braronex.app.peep.screen.log

import android.view.View
import android.widget.TextView
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.log.ticket.BookshelfTicketFragment

/**
 * G6 Gift / gacha tickets: the last two tabs of Home's My List. A new user holds one gift ticket
 * (story 105) and one gacha ticket (story 108).
 */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {

    @Test
    fun giftAndGachaTicketsAreListedByStoryAndATicketOpensItsStory() {
        val home = Launch.toHome()
        // Drops the onboarding start, so nextStartedActivity below returns the ticket's start.
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        home.vBottomNavigation.findViewById<View>(R.id.menu_tab_my_list).performClick()
        ShadowLooper.idleMainLooper()
        val shelf = home.pagerAdapter!!.getCurrentFragment() as LogFragment
        fun show(tab: Int): BookshelfTicketFragment {
            shelf.vTabLayout.getTabAt(tab)!!.view.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(tab, shelf.vLogPager.currentItem)
            // single fails if no fragment, or more than one, has that log_type.
            return shelf.childFragmentManager.fragments.filterIsInstance<BookshelfTicketFragment>()
                .single { it.requireArguments().getInt("log_type") == tab }
        }
        fun titles(tickets: BookshelfTicketFragment) =
            (0 until tickets.vStories.childCount).map { tickets.vStories.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

        val gift = show(2)
        // The list fills more than three quarters of the pager height, so its rows are laid out
        // and counted by childCount.
        assertTrue(gift.vStories.height > shelf.vLogPager.height * 3 / 4)
        assertEquals(listOf("Rooftop Club"), titles(gift))
        assertEquals("Total gift tickets: 1", gift.vTotalTicket.text)
        gift.vStories.getChildAt(0).performClick()
        val story = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, story.component!!.className)
        // The link names the ticket's story, 105.
        assertEquals("peep://story/105", story.dataString)

        val gacha = show(3)
        assertEquals(listOf("Cat Café Detective"), titles(gacha))
        assertEquals("Total gacha tickets: 1", gacha.vTotalTicket.text)
        // I8 The gacha page tells the shelf, through the shelf's receiver, to badge the gacha tab.
        assertEquals(View.VISIBLE, shelf.vTabLayout.getTabAt(3)!!.customView!!.findViewById<View>(R.id.v_badge).visibility)
    }
}
