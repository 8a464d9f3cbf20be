package vn.braronex.app.peep.screen.log.ticket

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.AppContainer
import dq.TicketAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.home.HomeActivity
import testsupport.Sessions

/** G6 Gift / gacha tickets of the bookshelf: the user's tickets are listed, a ticket opens its story link, gacha tickets light the badge. */
@RunWith(RobolectricTestRunner::class)
class BookshelfTicketFragmentTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false) // a new user: 1 gift ticket (105), 1 gacha ticket (108)
    }

    private lateinit var host: AppCompatActivity

    /** The ticket page of [logType] (2 gift, else gacha), as the My List tab holds it. */
    private fun page(logType: Int, receiver: ResultReceiver? = null): BookshelfTicketFragment {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BookshelfTicketFragment().apply { arguments = bundleOf("log_type" to logType, "result_receiver" to receiver) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun giftTicketsAreListedAndATicketOpensItsStory() {
        val adapter = page(2).vStories.adapter as TicketAdapter
        assertEquals(listOf(105), adapter.items.map { it.storyId })

        adapter.onClick(adapter.items[0])

        val next = shadowOf(host).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("peep://story/105", next.dataString)
    }

    @Test
    fun gachaTicketsLightTheBookshelfBadge() {
        val results = ArrayList<Bundle?>()
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { results.add(resultData) }
        }
        val adapter = page(1, receiver).vStories.adapter as TicketAdapter
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(108), adapter.items.map { it.storyId })
        assertEquals(true, results.last()!!.getBoolean("show_badge_gacha_ticket"))
    }
}
