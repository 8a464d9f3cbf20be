package vn.braronex.app.peep.screen.userprofile.updateprofile

import android.os.Looper
import android.widget.NumberPicker
import android.widget.TextView
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.MyPage
import testsupport.Shown

/**
 * H2 Edit profile, opened from My Page: the form shows the stored profile; the nickname, gender,
 * age and genre chosen are saved (PATCH me/profile); an empty nickname is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    /** My Page's profile row opens the form. */
    private fun open(): ProfileActivity = MyPage.open(MyPage.open(), R.id.ll_about_account, ProfileActivity::class.java)

    /** A tap, past the screen's one-second guard against double taps. */
    private fun tap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Shown.tap(view)
    }

    /** Picks the item at [index] in the picker dialog just opened and confirms it. */
    private fun pick(index: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<NumberPicker>(R.id.picker_wheel).value = index
        shadowOf(Looper.getMainLooper()).idle()
        Shown.tap(dialog.findViewById<android.view.View>(R.id.picker_submit))
    }

    @Test
    fun theChosenNicknameGenderAgeAndGenreAreSavedAndTheBonusMessageShows() {
        val activity = open()
        assertEquals("", activity.txtName.text.toString()) // no nickname yet
        assertEquals("Romance", activity.lblGenre.text.toString()) // the first of the account's genres

        activity.txtName.setText("Mika")
        tap(activity.lblGender)
        pick(1) // female
        tap(activity.lblAge)
        pick(23) // 24
        tap(activity.lblGenre)
        pick(1) // Fantasy
        tap(activity.lblSave)

        val profile = AppContainer.accountApi().fetchCurrentUser().blockingGet().favouriteGenreInfo
        assertEquals(listOf("Mika", "female", 24, "fantasy"), listOf(profile.name, profile.gender, profile.age, profile.genre))
        val message = ShadowDialog.getLatestDialog()
        assertTrue(Shown.texts(message.window!!.decorView).contains(activity.getString(R.string.msg_update_profile_success)))
    }

    @Test
    fun anEmptyNicknameIsRefusedAndNothingIsSaved() {
        val activity = open()

        activity.txtName.setText("  ")
        tap(activity.lblSave)

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.err_name_not_valid), dialog.findViewById<TextView>(R.id.tv_dialog_message).text.toString())
        assertEquals("", AppContainer.accountApi().fetchCurrentUser().blockingGet().favouriteGenreInfo.name)
    }
}
