/*
 * Checks the terms consent screen. Next records the agreement on the account and moves to Home, a
 * refused agreement still moves to Home, and the screen requests the notification permission.
 * Registration is a separate step, so one test can start with no account at all.
 */
package vn.braronex.app.peep.screen.policy

import android.Manifest
import android.content.Intent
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
import vn.braronex.app.peep.screen.home.HomeActivity
import testsupport.Sessions

/** A3 Terms consent (and A2: the terms screen asks for the notification permission). */
@RunWith(RobolectricTestRunner::class)
class PolicyContainerActivityTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
    }

    /**
     * Fetches a new account and stores it as the current one; tests that skip this step leave the
     * session empty.
     */
    private fun register() {
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun start(): PolicyContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(PolicyContainerActivity::class.java, Intent(app, PolicyContainerActivity::class.java))
            .setup().get()
    }

    /**
     * Reads the current user's isAdMuted flag. These tests expect it to be false before Next and
     * true after it.
     */
    private fun agreedOnServer() = AppContainer.accountApi().fetchCurrentUser().blockingGet().isAdMuted

    @Test
    fun nextRecordsTheAgreementAndOpensHome() {
        register()
        val activity = start()
        assertFalse(agreedOnServer())

        activity.vButtonNextScreen.performClick()

        assertTrue(agreedOnServer())
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun whenTheAgreementFailsHomeStillOpens() {
        val activity = start() // no account: the server refuses the agreement

        activity.vButtonNextScreen.performClick()

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theScreenAsksForTheNotificationPermission() {
        register()
        val activity = start()
        // single() also fails when more than one permission was requested, so this checks that the
        // screen asks for exactly this one.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }
}
