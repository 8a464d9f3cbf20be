/*
 * Checks the account info screen opened from My Page, and the e-mail and Twitter sign-in screens
 * it leads to, against the server. open() goes through My Page's row, so the screen gets the
 * intent My Page builds. Launch.follow turns the activity a screen started into a running one.
 * idle() runs the work queued on the main looper, such as applying server answers, before the
 * asserts. Addresses carry System.nanoTime() so that each run registers an address the server has
 * not seen yet.
 */
package vn.braronex.app.peep.screen.userprofile.accountinfo

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppContainer
import app.callbacks.AppSettings
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Launch
import testsupport.MyPage
import testsupport.Shown
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import vn.braronex.app.peep.screen.userprofile.accountlogin.AccountLoginActivity
import vn.braronex.app.peep.screen.userprofile.devicechange.passwordchange.PasswordChangeFragment
import vn.braronex.app.peep.screen.userprofile.twitter.LoginTwitterActivity

/**
 * H3 Account info, opened from My Page: the account's code (copied by a tap) and its rows; H4 the
 * e-mail sign-in it opens (registering, and a wrong password when switching); H5 the Twitter row of
 * the sign-in; H7 the password page of an account registered by e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class AccountInfoActivityTest {

    /**
     * Opens My Page for a new user, taps the account info row and returns the started
     * AccountInfoActivity.
     */
    private fun open(): AccountInfoActivity = MyPage.open(MyPage.open(), R.id.cstr_account_info, AccountInfoActivity::class.java)

    /**
     * Runs every task already queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anUnregisteredAccountShowsItsCodeAndTheRegisterRowAndTappingTheCodeCopiesIt() {
        val activity = open()
        // The referral code stored for the new account is what the screen must show as the user
        // code.
        val code = AppContainer.accountApi().getAccount()!!.referralCode
        assertEquals(code, activity.vUserCode.text.toString())
        // An unregistered account shows both registration views and hides the password row.
        assertEquals(View.VISIBLE, activity.vRegister.visibility)
        assertEquals(View.VISIBLE, activity.vNotRegister.visibility)
        assertEquals(View.GONE, activity.vChangePassword.visibility)
        assertEquals(View.VISIBLE, activity.vMain.visibility)

        activity.vUserCode.performClick()

        // The tap must put the code into the first item of the primary clip.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun registeringWithAnEmailAddressKeepsItOnTheServer() {
        val activity = open()
        // nanoTime keeps the address unique across runs, so signing up is never refused as a
        // duplicate.
        val email = "h4-${System.nanoTime()}@example.com"

        activity.vRegister.performClick()
        val login = Launch.follow(activity, AccountLoginActivity::class.java)
        login.vInputEmail.setText(email)
        login.vInputEmailConfirm.setText(email)
        login.vInputPassword.setText("secret123")
        login.vSignUp.performClick()
        // Lets the sign-up answer arrive and its dialog show before the dialog is read.
        idle()

        assertEquals(login.getString(R.string.msg_account_login_mail_sent),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_message).text.toString())
        assertEquals(email, AppContainer.accountApi().fetchCurrentUser().blockingGet().profileImageUrl) // the account's e-mail
    }

    @Test
    fun switchingWithAWrongPasswordIsRefusedAndTheAccountStays() {
        val api = AppContainer.accountApi()
        val email = "h4w-${System.nanoTime()}@example.com"
        val activity = open()
        val mine = api.getAccount()!!.userId
        // The address already exists on the server, so only the password is wrong in the switch
        // below.
        api.validateAccount(CreateAccountDTO(email, "secret123")).blockingGet() // an account with this address

        activity.vSwitchAccount.performClick()
        val login = Launch.follow(activity, AccountLoginActivity::class.java)
        login.vInputEmail.setText(email)
        login.vInputPassword.setText("wrong999")
        login.vSignUp.performClick()
        idle()

        // The refusal shows the error title, and both the stored account and the server's current
        // user keep the original id.
        assertEquals(login.getString(R.string.title_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        assertEquals(mine, api.getAccount()!!.userId)
        assertEquals(mine, api.fetchCurrentUser().blockingGet().userId)
    }

    @Test
    fun theSignInsTwitterRowOpensTheTwitterSignInPageWhichTellsItCannotSignIn() {
        val activity = open()
        activity.vRegister.performClick()
        val login = Launch.follow(activity, AccountLoginActivity::class.java)
        assertEquals(login.getString(R.string.account_login_via_twitter), login.vTwitterTitle.text.toString())

        login.vLoginWithTwitter.performClick()

        // The Twitter page must be started for a result with REQUEST_TWITTER, so its answer
        // returns to the sign-in.
        val twitter = shadowOf(login).nextStartedActivityForResult
        assertEquals(LoginTwitterActivity::class.java.name, twitter.intent.component!!.className)
        assertEquals(AccountLoginActivity.REQUEST_TWITTER, twitter.requestCode)
        // The sign-in stand-in never signs in: the page ends in its error view.
        val page = Robolectric.buildActivity(LoginTwitterActivity::class.java, twitter.intent).setup().get()
        idle()
        // The error view must hold exactly the error message and Retry, in that order.
        assertEquals(listOf(page.getString(R.string.login_twitter_error), "Retry"), Shown.texts(page.vError))
        assertEquals("Close", page.findViewById<TextView>(R.id.vClose).text.toString())
    }

    @Test
    fun anAccountRegisteredByEmailShowsTheAddressAndItsPasswordPageCarriesTheToken() {
        val email = "h3-${System.nanoTime()}@example.com"
        // The first open registers a user and the API call adds the e-mail account to it; the
        // second open, without a new user, shows that registered state.
        MyPage.open()
        AppContainer.accountApi().validateAccount(CreateAccountDTO(email, "secret123")).blockingGet()
        val activity = MyPage.open(MyPage.open(newUser = false), R.id.cstr_account_info, AccountInfoActivity::class.java)

        // Once an e-mail is registered the register views are gone and the change-address row is
        // shown.
        assertTrue(activity.vEmailName.text.toString().contains(email))
        assertEquals(View.GONE, activity.vRegister.visibility)
        assertEquals(View.GONE, activity.vNotRegister.visibility)
        assertEquals(View.VISIBLE, activity.vChangeEmailAddress.visibility)

        activity.vChangePassword.performClick()
        // Lets the fragment transaction and the web view load run before the page is looked up.
        idle()

        // The password page must sit in fl_account_info.
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_account_info) as PasswordChangeFragment
        val url = shadowOf(page.vWebView).lastLoadedUrl
        // The URL is given as the assert message, so a failure shows what was loaded; it must also
        // carry the stored access token.
        assertTrue(url, url.startsWith("https://account.example/account/password/new/app"))
        assertTrue(url, url.contains(AppSettings(activity).accessToken!!))
    }
}
