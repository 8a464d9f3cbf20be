package vn.braronex.app.peep.screen.log

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import jp.peep.app.R
import logscreen.LogPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Launch
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.log.ticket.BookshelfTicketFragment

/**
 * G6 Gift / gacha tickets: pages 3 and 4 of My List, as its pager (LogPagerAdapter) makes them,
 * shown on a screen of their own (Home's My List page belongs to the Home shell). A new user holds
 * one gift ticket (story 105) and one gacha ticket (story 108).
 */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {

    @Test
    fun giftAndGachaTicketsAreListedByStoryAndATicketOpensItsStory() {
        Launch.toHome()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pages = LogPagerAdapter(host.supportFragmentManager)
        fun show(page: Int): BookshelfTicketFragment {
            val tickets = pages.getItem(page) as BookshelfTicketFragment
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, tickets).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            return tickets
        }
        fun titles(tickets: BookshelfTicketFragment) =
            (0 until tickets.vStories.childCount).map { tickets.vStories.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

        val gift = show(2)
        assertEquals(listOf("Rooftop Club"), titles(gift))
        assertEquals("Total gift tickets: 1", gift.vTotalTicket.text)
        gift.vStories.getChildAt(0).performClick()
        val story = shadowOf(host).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, story.component!!.className)
        assertEquals("peep://story/105", story.dataString)

        val gacha = show(3)
        assertEquals(listOf("Cat Café Detective"), titles(gacha))
        assertEquals("Total gacha tickets: 1", gacha.vTotalTicket.text)
    }
}
