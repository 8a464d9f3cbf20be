package vn.braronex.app.peep.screen.story

import app.AppContainer
import app.choice.view.BuyChapterDialog
import databinding.DialogBuyChapterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.story.CoverFlow.idle
import vn.braronex.app.peep.screen.story.CoverFlow.openLink
import vn.braronex.app.peep.screen.story.CoverFlow.tapChapter
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import testsupport.Shown
import testsupport.Videos

/**
 * C3 Unlock & read a chapter: a locked chapter tapped on the cover brings the read-method dialog;
 * stars, a rental ticket, wait-free reading, a gift ticket and a watched video (F9) each open it on
 * the server and in the reader; a reader short of stars goes to the coins-out store (F5: with the story and the price).
 */
@RunWith(RobolectricTestRunner::class)
class CoverUnlockTest {

    private fun stars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()
    private fun isOpen(chapterId: Int) = AppContainer.storyApi().getChapterDetailById(chapterId).blockingGet().contents.isNotEmpty()

    /** The read methods the server offers now for [chapterId]. */
    private fun offered(chapterId: Int) = AppContainer.storyApi().getChapterMeta(chapterId).blockingGet().readMethods.map { it.type }

    /** The reader's rental tickets, as the server tells them with the read methods of a rentable chapter. */
    private fun rentalTickets() = AppContainer.storyApi().getChapterMeta(1013).blockingGet().readMethods
        .firstOrNull { it.type == "rental_ticket" }?.infoText?.substringBefore(" ")?.toInt() ?: 0

    private fun readMethodDialog(): DialogBuyChapterBinding {
        val dialog = CoverFlow.latestDialog() as BuyChapterDialog
        val field = BuyChapterDialog::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
        return (field.get(dialog) as Lazy<*>).value as DialogBuyChapterBinding
    }

    private var starsBefore = 0

    private fun unlocks(link: String, chapterId: Int, newUser: Boolean = true, reader: Boolean = true, row: (DialogBuyChapterBinding) -> android.view.View): ReadingStoryActivity {
        val activity = openLink(link, newUser)
        starsBefore = stars()
        assertTrue(!isOpen(chapterId))
        tapChapter(activity, chapterId)
        Shown.tap(row(readMethodDialog()))
        // The server answers at once here; its answer reaches the screen on the next idle.
        assertTrue(isOpen(chapterId))
        if (reader) {
            idle()
            assertEquals(chapterId, CoverFlow.openedChapterId(activity))
        }
        return activity
    }

    @Test
    fun starsBuyTheChapter() {
        unlocks("peep://story/101", 1013) { it.layoutStar }
        assertEquals(starsBefore - 30, stars())
    }

    @Test
    fun aRentalTicketRentsTheChapter() {
        var ticketsBefore = 0
        unlocks("peep://story/108", 1082) { ticketsBefore = rentalTickets(); it.layoutTicket }
        assertEquals(starsBefore, stars())
        assertEquals(ticketsBefore - 1, rentalTickets())
    }

    @Test
    fun aGiftTicketRentsTheChapter() {
        // The gift ticket's story is a comic, whose reader page cannot be laid out here yet.
        unlocks("peep://story/105", 1054, reader = false) { it.layoutGiftTicket }
        assertTrue(offered(1053).none { it == "gift_ticket" })
    }

    @Test
    fun waitFreeReadingRentsTheChapter() {
        unlocks("peep://story/101", 1013) { it.layoutTicket }
        assertEquals(starsBefore, stars())
        assertTrue(offered(1014).none { it == "wait_free" })
    }

    @Test
    fun aVideoRentsTheChapterAndOpensIt() {
        val activity = openLink("peep://story/105")
        tapChapter(activity, 1054)
        Shown.tap(readMethodDialog().layoutVideoReward)
        Videos.watch(activity, VideoRewardActivity::class.java)
        idle()
        assertTrue(isOpen(1054)) // POST me/video_ad_histories/rent_chapters
        assertEquals(1054, CoverFlow.openedChapterId(activity))
    }

    @Test
    fun tooFewStarsOpenTheCoinsOutStoreWithThePrice() {
        // A new reader's stars buy the two chapters of one story; the third story's chapter is too dear.
        unlocks("peep://story/101", 1013) { it.layoutStar }
        unlocks("peep://story/101", 1014, newUser = false) { it.layoutStar }
        val left = stars()
        assertTrue(left < 30)
        val activity = openLink("peep://story/106", newUser = false)
        tapChapter(activity, 1063)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CoinsOutActivity::class.java.name, started.component!!.className)
        assertEquals(30, started.getIntExtra("coins_to_finish", -1))
        assertEquals(106, started.getParcelableExtra<Story>("story")!!.id)
        assertEquals(left, stars())
        assertTrue(!isOpen(1063))
    }
}
