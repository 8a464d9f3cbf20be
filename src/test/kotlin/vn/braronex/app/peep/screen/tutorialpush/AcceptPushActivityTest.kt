/*
 * Starts the push tutorial for a freshly registered account, taps decline and reads the push
 * settings back from the server. Before each test the stored session is reset and a new account is
 * fetched and stored. After setup the main looper is run for a second, so the screen's startup
 * work is done before its buttons are read. After the tap the looper is run again, so the save and
 * the finish happen before the server is asked.
 */
package vn.braronex.app.peep.screen.tutorialpush

import android.os.Looper
import app.AppContainer
import java.time.Duration
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Sessions

/** H14 Push tutorial: the user's answer is saved as the account's push settings and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class AcceptPushActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @Test
    fun decliningTurnsThePushesOffOnTheServerAndClosesTheScreen() {
        val activity = Robolectric.buildActivity(AcceptPushActivity::class.java).setup().get()
        // idleFor also runs tasks posted with a delay of up to one second, not only those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(activity.getString(R.string.accept_push_accept), activity.findViewById<android.widget.TextView>(R.id.btn_accept).text.toString())
        activity.findViewById<android.view.View>(R.id.btn_decline).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // settings!! fails the test if the server answers without settings; declining must leave
        // all three flags false.
        val saved = AppContainer.accountApi().fetchPushSettings().blockingGet().settings!!
        assertEquals(listOf(false, false, false), listOf(saved.admin, saved.storyUpdates, saved.waitFree))
        assertTrue(activity.isFinishing)
    }
}
