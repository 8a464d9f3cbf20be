/*
 * Launches the maintenance screen under Robolectric, with and without title and message extras,
 * and checks the text it shows and where its reconnect button leads. Extras that are given replace
 * the bundled maintenance strings. Reconnecting starts the splash screen and also finishes this
 * one.
 */
package vn.braronex.app.peep.screen.maintenance

import android.content.Intent
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.splash.SplashActivity

/** A16 maintenance gate: the screen shows the title/message it is given; reconnect restarts at the splash. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceActivityTest {

    /**
     * The lambda runs on the Intent before the launch, so each test adds only the extras it needs;
     * the default lambda adds none.
     */
    private fun start(intent: Intent.() -> Unit = {}): MaintenanceActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MaintenanceActivity::class.java, Intent(app, MaintenanceActivity::class.java).apply(intent))
            .setup().get()
    }

    @Test
    fun showsTheGivenNoticeAndReconnectGoesBackToTheSplash() {
        val activity = start { putExtra("title", "Down for work"); putExtra("message", "Back at noon") }
        assertEquals("Down for work", activity.vTitle.text.toString())
        assertEquals("Back at noon", activity.vMessage.text.toString())

        activity.vReconnect.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // Because the maintenance screen finishes as well as starting the splash, it does not stay
        // under the splash on the back stack.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutExtrasTheBundledNoticeIsShown() {
        val activity = start()
        assertEquals(activity.getString(R.string.maintenance_title), activity.vTitle.text.toString())
        assertEquals(activity.getString(R.string.maintenance_message), activity.vMessage.text.toString())
    }
}
