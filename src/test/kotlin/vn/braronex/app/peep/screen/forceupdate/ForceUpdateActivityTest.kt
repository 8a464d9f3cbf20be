package vn.braronex.app.peep.screen.forceupdate

import org.junit.Before
import android.content.Intent
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Sessions

/** A16 forced-update gate: the store button opens this app's store page. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
    }

    @Test
    fun storeButtonOpensTheStorePageOfThisApp() {
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.btn_play_store).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertTrue(next.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        assertTrue(next.dataString!!.endsWith(activity.packageName))
    }
}
