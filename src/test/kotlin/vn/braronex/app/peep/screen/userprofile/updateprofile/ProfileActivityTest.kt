package vn.braronex.app.peep.screen.userprofile.updateprofile

import android.content.Intent
import android.os.Looper
import android.widget.NumberPicker
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.Sessions

/** H2 Edit profile: nickname, gender and age chosen on the profile screen are saved (PATCH me/profile). */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /** A tap, past the screen's one-second guard against double taps. */
    private fun tap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    /** Picks the item at [index] in the picker dialog just opened and confirms it. */
    private fun pick(index: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<NumberPicker>(R.id.picker_wheel).value = index
        dialog.findViewById<android.view.View>(R.id.picker_submit).performClick()
    }

    @Test
    fun theChosenNicknameGenderAndAgeAreSaved() {
        val app = RuntimeEnvironment.getApplication()
        // My Page opens the screen with no extras
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, Intent(app, ProfileActivity::class.java)).setup().get()

        activity.txtName.setText("Mika")
        tap(activity.lblGender)
        pick(1) // female
        tap(activity.lblAge)
        pick(23) // 24
        tap(activity.lblSave)

        val profile = AppContainer.accountApi().fetchCurrentUser().blockingGet().favouriteGenreInfo
        assertEquals("Mika", profile.name)
        assertEquals("female", profile.gender)
        assertEquals(24, profile.age)
    }
}
