/*
 * Runs the profile tutorial of the settings screen against a newly registered account that has a
 * saved bonus map, picks a gender and an age, and taps Next. The saved profile is read back from
 * the server, so the assertions check what was stored. The second test checks that Next stores
 * nothing until an age is chosen.
 */
package vn.braronex.app.peep.screen.setting

import android.content.Intent
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import vn.braronex.app.peep.screen.setting.tutorialprofile.TutorialProfileFragment
import testsupport.Launch
import testsupport.Sessions
import testsupport.Shown

/** A14 Onboarding: the profile tutorial (gender, age) saves the profile and closes. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
        // Saving the bonus map detail before the screen opens gives the profile page the bonus
        // amount that its text shows.
        api.saveBonusMapDetail(api.fetchBonusMap().blockingGet().bonusMapDetailDTO!!)
    }

    private fun tap(page: TutorialProfileFragment, id: Int) {
        Shown.tap(page.requireView().findViewById(id))
        // Idling after each tap lets the page react before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun profilePage(): Pair<SettingActivity, TutorialProfileFragment> {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to Launch.toProfilePage(activity)
    }

    private fun me() = AppContainer.accountApi().fetchCurrentUser().blockingGet()

    @Test
    fun choosingGenderAndAgeThenNextSavesTheProfileAndCloses() {
        val (activity, page) = profilePage()
        assertEquals("Set your profile to get 10 stars", page.vBonus.text.toString()) // the bonus map's profile bonus

        tap(page, R.id.btn_male)
        Launch.pickAge(page, 24)
        Shown.tap(page.nextButton)

        val user = me()
        assertEquals("male", user.favouriteGenreInfo.gender)
        // pickAge is given 24 while 25 is expected in the stored profile, so the argument is not
        // the saved age itself.
        assertEquals(25, user.favouriteGenreInfo.age)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextDoesNothingUntilAnAgeIsChosen() {
        val (activity, page) = profilePage()
        val age = me().favouriteGenreInfo.age

        tap(page, R.id.btn_female)
        Shown.tap(page.nextButton)

        // Without an age, Next stays unclickable, so the tap has no effect.
        assertFalse(page.nextButton.isClickable)
        assertEquals(age, me().favouriteGenreInfo.age)
        // The female choice is not saved either; gender stays empty until Next succeeds.
        assertEquals("", me().favouriteGenreInfo.gender)
        assertFalse(activity.isFinishing)
    }
}
