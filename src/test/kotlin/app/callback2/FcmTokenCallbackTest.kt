package app.callback2

import app.AppContainer
import app.prefs.AppRepository
import app.prefs.get
import app.prefs.prefs
import app.prefs.set
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Sessions

/**
 * I1 FCM token: the token Firebase hands the home screen (FcmTokenCallback kind 0) is kept in the
 * session and sent to the server (PUT me/device_token), for a reader with ads.
 */
@RunWith(RobolectricTestRunner::class)
class FcmTokenCallbackTest {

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

    private val session get() = (AppContainer.accountApi() as AppRepository).settings.prefs

    /** The server took the token (its answer marks it uploaded). */
    private fun tokenUploaded() = session["device_token_uploaded", false] ?: false

    private fun receiveToken(token: String) {
        FcmTokenCallback(HomePresenter(RuntimeEnvironment.getApplication()), 0).invoke(token)
    }

    @Test
    fun theFcmTokenIsKeptAndSentToTheServer() {
        receiveToken("fcm-token-1")

        assertEquals("fcm-token-1", AppContainer.accountApi().getUserName())
        assertTrue(tokenUploaded())
    }

    @Test
    fun aSubscriberKeepsTheTokenButDoesNotSendIt() {
        session["did-purchase-subscription"] = true

        receiveToken("fcm-token-2")

        assertEquals("fcm-token-2", AppContainer.accountApi().getUserName())
        assertFalse(tokenUploaded())
    }
}
