/*
 * Starts the video screen with a vertical video and checks requestedOrientation at each step. It
 * is portrait at first, landscape after the full-screen button, and portrait again after the
 * button is pressed on the activity recreated in landscape. Before each test, the RxJava
 * computation scheduler handler is removed so real timers run. Afterwards it is set back to the
 * trampoline that runs work on the calling thread.
 */
package vn.braronex.app.peep.screen.video

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** D15 Video balloon: a vertical video is locked to portrait and the full-screen button turns it to landscape and back. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {

    // The screen's 1 s progress ticker never ends on the test's calling-thread scheduler.
    @Before
    fun realTimers() = RxJavaPlugins.setComputationSchedulerHandler(null)

    /**
     * Puts back the calling-thread scheduler for the tests that run after this one.
     */
    @After
    fun callingThreadTimers() = RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }

    @Test
    fun theFullScreenButtonTogglesTheOrientationOfAVerticalVideo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java)
            .putExtra("link", "file:///none.mp4").putExtra("orientation", "vertical")
        val controller = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        activity.vButtonFullScreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        // Setting the landscape qualifier and sending a configuration change recreates the
        // activity, as turning the device would.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After the configuration change, controller.get returns the recreated instance, so the
        // button tapped next belongs to it.
        val turned = controller.get()
        turned.vButtonFullScreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, turned.requestedOrientation)
        // Takes the activity through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy()
    }
}
