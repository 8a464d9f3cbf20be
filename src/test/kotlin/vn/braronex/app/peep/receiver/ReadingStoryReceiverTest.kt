package vn.braronex.app.peep.receiver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.AppContainer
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
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment
import testsupport.Sessions

/**
 * I8 Result receivers: what the reading-finish screens send back (ReadingStoryReceiver) reaches the
 * story screen that is still open.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingStoryReceiverTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun registeredReader() {
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun openStory(): ReadingStoryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadingStoryActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("peep://story/105"))
        return Robolectric.buildActivity(ReadingStoryActivity::class.java, intent).setup().get()
    }

    /** A finish screen answers [flag] through the story screen's receiver. */
    private fun finishScreenSends(screen: ReadingStoryActivity, flag: String) {
        screen.storyReceiver.send(Activity.RESULT_OK, Bundle().apply { putBoolean(flag, true) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun cover(screen: ReadingStoryActivity) = screen.getCurrentFragment() as CoverStoryFragment

    @Test
    fun aLikeOnTheFinishScreenMarksTheCoverForRefresh() {
        val screen = openStory()
        assertFalse(cover(screen).needsRefresh)

        finishScreenSends(screen, "key_like_tapped")

        assertTrue(cover(screen).needsRefresh)
    }

    @Test
    fun backToCoverLeavesTheReadingPage() {
        val screen = openStory()
        screen.showReadingPage()
        assertEquals(1, screen.viewPager.currentItem)

        finishScreenSends(screen, "is_back_to_cover_page")

        assertEquals(0, screen.viewPager.currentItem)
    }

    @Test
    fun aClosedStoryScreenIgnoresResults() {
        val screen = openStory()
        screen.finish()

        finishScreenSends(screen, "key_like_tapped")

        assertFalse(cover(screen).needsRefresh)
    }
}
