/*
 * Drives the device-change screen against the account API that AppContainer returns. The setup
 * registers an email and password on one account, keeps that account's id, then clears the stored
 * user and fetches another account, so each test begins on a different account from the registered
 * one. signIn fills in the form and taps login. Each test then checks which form is visible and
 * compares the account id the API holds with the registered id.
 */
package vn.braronex.app.peep.screen.userprofile.devicechange

import android.os.Looper
import android.view.View
import app.AppContainer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import testsupport.Sessions
import testsupport.Shown

/** H6 Device change by email/password: signing in takes over the registered account; a wrong password is refused. */
@RunWith(RobolectricTestRunner::class)
class DeviceChangeActivityTest {

    /**
     * The nanoTime suffix gives each test instance its own address, so every test registers an
     * email of its own.
     */
    private val email = "h6-${System.nanoTime()}@example.com"
    /**
     * The setup sets this before each test. The assertions compare the account held after sign-in
     * against it.
     */
    private var registeredId = 0L

    @Before
    fun registeredAccountThenANewDevice() {
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        // The fetched account is stored as the current one. validateAccount then binds the email
        // and password to it, and getAccount afterwards supplies the id read below.
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
        api.validateAccount(CreateAccountDTO(email, "secret123")).blockingGet()
        registeredId = api.getAccount()!!.userId.toLong()
        // A fresh install on the new device gets its own anonymous account.
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun signIn(password: String): DeviceChangeActivity {
        val activity = Robolectric.buildActivity(DeviceChangeActivity::class.java).setup().get()
        // Two seconds of main-looper time pass before typing, so any delayed work posted at launch
        // has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.txtEmail.setText(email)
        activity.txtPassword.setText(password)
        Shown.tap(activity.lblLogin)
        // Runs the work that the login tap posted to the main looper before the caller inspects
        // the screen.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun signingInWithTheRegisteredEmailTakesOverThatAccount() {
        val activity = signIn("secret123")
        // A sign-in that succeeds switches the screen to the account form and hides the login
        // form.
        assertEquals(View.VISIBLE, activity.cstrAccountForm.visibility)
        assertEquals(View.GONE, activity.cstrLoginForm.visibility)
        assertEquals(registeredId, AppContainer.accountApi().getAccount()!!.userId.toLong())
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheAccountStays() {
        val activity = signIn("wrong999")
        assertEquals(View.VISIBLE, activity.cstrLoginForm.visibility)
        assertNotEquals(registeredId, AppContainer.accountApi().getAccount()!!.userId.toLong())
        // The refusal appears as a dialog. If no dialog exists, the null-safe comparison yields
        // false and the assertion fails instead of throwing.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
