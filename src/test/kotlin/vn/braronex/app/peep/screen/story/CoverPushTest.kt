package vn.braronex.app.peep.screen.story

import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.braronex.app.peep.screen.story.CoverFlow.cover
import vn.braronex.app.peep.screen.story.CoverFlow.idle
import vn.braronex.app.peep.screen.story.CoverFlow.openLink

/**
 * C4 Wait-free notifications and the ticket alert: the cover's bell turns the story's wait-free
 * reminder off and on again on the server (PUT wait_free_status/push_available); a reader holding
 * gift tickets of the story is told so once (POST me/ticket/alert_histories).
 */
@RunWith(RobolectricTestRunner::class)
class CoverPushTest {

    private fun reminderOn(storyId: Int) = AppContainer.storyApi().getReadingProgress(storyId).blockingGet().pushAvailable

    @Test
    fun theBellTurnsTheWaitFreeReminderOffAndOnAgain() {
        val activity = openLink("peep://story/101")
        val bell = cover(activity).vButtonPush
        assertTrue(reminderOn(101))

        bell.performClick()
        idle()
        assertFalse(reminderOn(101))
        assertEquals(0.4f, bell.alpha)

        bell.performClick()
        idle()
        assertTrue(reminderOn(101))
        assertEquals(1f, bell.alpha)
    }

    @Test
    fun aReaderWithGiftTicketsIsToldOnce() {
        openLink("peep://story/105")
        assertEquals("Gift tickets", CoverFlow.dialogText(R.id.tv_dialog_title))
        assertFalse(AppContainer.storyApi().getStoryOverview(105).blockingGet().showPopup)
    }
}
