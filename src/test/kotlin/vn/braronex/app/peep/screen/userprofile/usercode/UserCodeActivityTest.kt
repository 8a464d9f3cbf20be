/*
 * Starts the user code screen after a fresh account has been stored. It checks that the label
 * shows that account's referral code. It then checks that a long press copies the code to the
 * system clipboard and leaves a dialog showing.
 */
package vn.braronex.app.peep.screen.userprofile.usercode

import android.content.ClipboardManager
import android.content.Context
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.Sessions

/** H8 User code: the screen shows the signed-in user's code and a long press copies it. */
@RunWith(RobolectricTestRunner::class)
class UserCodeActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        // The stored user is cleared before fetching, so the account fetched next is this test's
        // own rather than one left by a previous test.
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @Test
    fun theUserCodeIsShownAndALongPressCopiesItToTheClipboard() {
        val activity = Robolectric.buildActivity(UserCodeActivity::class.java).setup().get()
        val code = AppContainer.accountApi().getAccount()!!.referralCode
        assertEquals(code, activity.lblCode.text.toString())

        // performLongClick returns true only when a long-click listener consumed the event.
        assertTrue(activity.lblCode.performLongClick())

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is read from the first item of the primary clip.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
