/*
 * Builds EndingNovelActivity with a ReachedEndingMessageDetail extra, the way the branch reading
 * finish screen opens it. It checks the texts and the result the activity returns. The first test
 * sets up the server state in order: pick the red route, read its ending chapter, then fetch the
 * ending message for that state. Tapping read returns RESULT_OK with the chapter uuid; closing
 * returns RESULT_OK without one.
 */
package vn.braronex.app.peep.screen.imageending.branchnovel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Shown
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail
import testsupport.Sessions

/** D9 Branch novel ending message: the reached ending (GET …/reached_ending_message) shown; reading on returns its chapter. */
@RunWith(RobolectricTestRunner::class)
class EndingNovelActivityTest {

    @Before
    fun freshSession() {
        // Each test starts from an empty stored session with a fresh account, so earlier route
        // picks or purchases do not leak in.
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /** Opens the ending screen as BranchNovelReadingFinishActivity.openEndingNovel does. */
    private fun open(detail: ReachedEndingMessageDetail): EndingNovelActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EndingNovelActivity::class.java)
            .putExtra("reached_ending_message", detail)
        return Robolectric.buildActivity(EndingNovelActivity::class.java, intent).setup().get()
    }

    @Test
    fun theReachedEndingIsShownAndReadingOnReturnsItsChapter() {
        val stories = AppContainer.storyApi()
        stories.getRouteInfo("nc-104-1", "ch-104-red", 0).blockingGet() // the red door
        stories.fetchChapterStatus("nc-104-2a").blockingGet() // buy and read the red ending
        // The detail the server builds after the two calls above, so it names the red ending.
        val activity = open(stories.getEndingMessage("ng-104").blockingGet())

        assertEquals("You reached an ending. Other doors are still closed.", activity.vTitle.text.toString())
        assertEquals("Try another door", activity.vRead.text.toString())
        // The read button lets one tap through every half second of uptime; the clock starts at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Shown.tap(activity.vRead)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned chapter is the one named in the detail, nc-104-2a.
        assertEquals("nc-104-2a", shadowOf(activity).resultIntent.getStringExtra("chapter_uuid"))
    }

    @Test
    fun closingReturnsNoChapter() {
        // A detail built locally, without server calls, is enough for the close path.
        val activity = open(ReachedEndingMessageDetail("", "An ending", "nc-104-2b", "Again"))

        Shown.tap(activity.findViewById(R.id.iv_close))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // resultIntent may be null; ?: false counts that as no chapter.
        assertFalse(shadowOf(activity).resultIntent?.hasExtra("chapter_uuid") ?: false)
    }
}
