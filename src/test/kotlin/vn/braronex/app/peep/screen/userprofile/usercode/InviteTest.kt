/*
 * Walks the user code screen through both invitation fragments. A referral code is fetched before
 * the app is launched to Home, and the test expects the screen's user to accept it, which adds 30
 * free stars. A mail app is registered for mailto SENDTO, so the invite fragment's mail button
 * starts a send intent containing the user's own code, and its back button removes the fragment.
 * The input fragment then receives an empty code, an unknown code, the fetched code, and the
 * fetched code again. Each answer dialog is read and dismissed in turn.
 */
package vn.braronex.app.peep.screen.userprofile.usercode

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppContainer
import java.time.Duration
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
import vn.braronex.app.peep.screen.userprofile.inputcode.InputCodeFragment
import vn.braronex.app.peep.screen.userprofile.invitefriend.FriendInviteFragment

/**
 * G8 Invite friends / enter an invitation code: the two invitation screens open over the user code
 * screen (which nothing opens yet: started as the system would). GET me/invite_code gives the code
 * shared, POST me/inviter takes a friend's.
 */
@RunWith(RobolectricTestRunner::class)
class InviteTest {

    /**
     * One second of main-looper time lets fragment transactions and posted work finish after each
     * click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theUsersCodeIsSharedByMailAndAFriendsCodeIsTakenOnce() {
        val friend = AppContainer.accountApi().fetchCurrentAccount().blockingGet().referralCode
        val home = Launch.toHome()
        // Registers an activity that resolves mailto SENDTO intents, so the package manager
        // reports a mail app when the mail button is tapped.
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.example"; name = "Mail" } }
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)
        val screen = Robolectric.buildActivity(UserCodeActivity::class.java).setup().get()
        val mine = screen.lblCode.text.toString()
        assertTrue(mine.startsWith("U"))
        // The free-star count before any code is entered. The accepted code must raise it by
        // exactly 30.
        val stars = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.free

        screen.findViewById<View>(R.id.lbl_invite_friend).performClick()
        idle()
        val invite = screen.supportFragmentManager.findFragmentByTag("FriendInviteFragment") as FriendInviteFragment
        invite.lblMail.performClick()
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(mine))
        invite.imgBack.performClick()
        idle()
        // After back, the fragment must be gone from the fragment manager, not merely hidden.
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("FriendInviteFragment"))

        screen.findViewById<View>(R.id.lbl_input_invite_code).performClick()
        idle()
        val input = screen.supportFragmentManager.findFragmentByTag("InputCodeFragment") as InputCodeFragment
        fun send(code: String): String {
            input.edtCodeInput.setText(code)
            input.view!!.findViewById<View>(R.id.btn_input_code).performClick()
            idle()
            // One answer at a time, closed before the next code.
            val answers = ShadowDialog.getShownDialogs().filter { it.isShowing }
            // Exactly one dialog may be showing. An earlier answer left open would push the count
            // to 2.
            assertEquals(1, answers.size)
            return answers[0].findViewById<TextView>(R.id.tv_dialog_message).text.toString().also { answers[0].dismiss() }
        }
        assertEquals("Please enter a valid code.", send(""))
        assertEquals("Please enter a valid code.", send("U999999"))
        assertEquals("The code was accepted.", send(friend))
        assertEquals(stars + 30, AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.free)
        // A code is taken only once. A second send gets the already-used message.
        assertEquals("This code has already been used.", send(friend))
    }
}
