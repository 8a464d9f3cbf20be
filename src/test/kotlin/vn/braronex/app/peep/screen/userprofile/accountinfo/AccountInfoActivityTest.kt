package vn.braronex.app.peep.screen.userprofile.accountinfo

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import testsupport.Sessions

/** H3 Account info: what the screen shows for the signed-in account; tapping the user code copies it. */
@RunWith(RobolectricTestRunner::class)
class AccountInfoActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun open() = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()

    @Test
    fun anUnregisteredAccountShowsItsCodeAndTheRegisterRowAndTappingTheCodeCopiesIt() {
        val activity = open()
        val code = AppContainer.accountApi().getAccount()!!.referralCode
        assertEquals(code, activity.vUserCode.text.toString())
        assertEquals(View.VISIBLE, activity.vRegister.visibility)
        assertEquals(View.VISIBLE, activity.vNotRegister.visibility)
        assertEquals(View.GONE, activity.vChangePassword.visibility)
        assertEquals(View.VISIBLE, activity.vMain.visibility)

        activity.vUserCode.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anAccountRegisteredByEmailShowsTheAddressAndThePasswordRows() {
        val email = "h3-${System.nanoTime()}@example.com"
        AppContainer.accountApi().validateAccount(CreateAccountDTO(email, "secret123")).blockingGet()

        val activity = open()

        assertTrue(activity.vEmailName.text.toString().contains(email))
        assertEquals(View.GONE, activity.vRegister.visibility)
        assertEquals(View.GONE, activity.vNotRegister.visibility)
        assertEquals(View.VISIBLE, activity.vChangePassword.visibility)
        assertEquals(View.VISIBLE, activity.vChangeEmailAddress.visibility)
    }
}
