/*
 * Sends campaign codes from CampaignCodeActivity to the server in one run: an empty code, an
 * unknown one, a valid one, then the valid one again. freeStars() asks the server for the free
 * star balance each time, so the checks compare server state before and after. send() sets the
 * text, taps send and runs the main looper, so the answer is shown before the asserts. refusal()
 * reads the message of the latest dialog.
 */
package vn.braronex.app.peep.screen.userprofile.campaigncode

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Launch

/**
 * G7 Campaign code: the code screen as My Page's campaign code row opens it (AccountFragment's
 * intent; the row's wiring belongs to the My Page issue). POST me/code_campaigns answers.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignCodeActivityTest {

    private fun freeStars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.free

    @Test
    fun aCodeShowsTheServersMessageOrItsRefusalAndGivesItsStarsOnce() {
        val home = Launch.toHome()
        val screen = Robolectric.buildActivity(CampaignCodeActivity::class.java, Intent(home, CampaignCodeActivity::class.java)).setup().get()
        val stars = freeStars()
        fun send(code: String) {
            screen.vCampaignCode.setText(code)
            screen.vButtonSendCode.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun refusal() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_message).text.toString()

        // An empty code makes the invalid-code view visible.
        send("")
        assertEquals(View.VISIBLE, screen.vCampaignCodeInvalid.visibility)

        send("NOPE")
        // The refusal text is the server's message as it stands, and the loading view is hidden
        // again.
        assertEquals("campaign code NOPE not found", refusal())
        assertEquals(View.GONE, screen.vLoading.visibility)

        // A valid code shows the reward text, empties the input, hides loading and raises the
        // server's free stars by exactly 50.
        send("WELCOME2024")
        assertEquals("50 stars were added.", screen.vLayoutReward.vText.text)
        assertEquals("", screen.vCampaignCode.text.toString())
        assertEquals(View.GONE, screen.vLoading.visibility)
        assertEquals(stars + 50, freeStars())

        // The same code again is refused and the balance stays at stars + 50, so the reward is
        // given only once.
        send("WELCOME2024")
        assertEquals("This code was already used", refusal())
        assertEquals(stars + 50, freeStars())
    }
}
