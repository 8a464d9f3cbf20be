package testsupport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.NumberPicker
import app.AppContainer
import jp.peep.app.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.policy.PolicyContainerActivity
import vn.braronex.app.peep.screen.setting.SettingActivity
import vn.braronex.app.peep.screen.setting.selectgenre.GenreSelectFragment
import vn.braronex.app.peep.screen.setting.tutorialprofile.TutorialProfileFragment
import vn.braronex.app.peep.screen.splash.SplashActivity

/**
 * The way a user comes in: the launcher starts SplashActivity (notifications allowed), the terms
 * screen follows on a first start and its next button is tapped, and Home opens.
 */
object Launch {
    /** Starts the activity that [from] asked to start, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        check(next.component!!.className == type.name) { "started ${next.component!!.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** A new user (fresh stored session) from the launcher to Home; returns Home. */
    fun toHome(newUser: Boolean = true): HomeActivity {
        if (newUser) {
            Sessions.reset()
            AppContainer.accountApi().clearUserInfo()
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(splash).peekNextStartedActivity() ?: error("the splash started nothing")
        if (next.component!!.className == PolicyContainerActivity::class.java.name) {
            val terms = follow(splash, PolicyContainerActivity::class.java)
            Shown.tap(terms.vButtonNextScreen)
            return follow(terms, HomeActivity::class.java)
        }
        return follow(splash, HomeActivity::class.java)
    }

    /**
     * The onboarding that a new user's Home opens: the genre "Fantasy", then male, age 25, next.
     * Returns the onboarding screen (it closes, and Home goes on with its start).
     */
    fun onboard(home: HomeActivity): SettingActivity {
        val setting = follow(home, SettingActivity::class.java)
        val page = toProfilePage(setting)
        Shown.tap(page.requireView().findViewById(R.id.btn_male))
        pickAge(page, 24)
        Shown.tap(page.nextButton)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        return setting
    }

    /** Picks the genre "Fantasy" on the onboarding's first page, which slides on to the profile page; returns that page. */
    fun toProfilePage(setting: SettingActivity): TutorialProfileFragment {
        val genres = setting.settingPagerAdapter!!.fragments.first() as GenreSelectFragment
        val row = (0 until genres.genreList.childCount).map { genres.genreList.getChildAt(it) }
        Shown.tap(row.single { Shown.texts(it).contains("Fantasy") })
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        check(setting.pager.currentItem == 1) { "the genre pick did not move on to the profile page" }
        setting.pager.computeScroll() // the slide's end, as the next drawn frame would run it
        return setting.settingPagerAdapter!!.fragments[1] as TutorialProfileFragment
    }

    /** Picks the age at [index] as a user does: the age row opens the picker, whose wheel is turned to it and Done tapped. */
    fun pickAge(page: TutorialProfileFragment, index: Int) {
        ShadowLooper.idleMainLooper()
        Shown.tap(page.tvAge)
        ShadowLooper.idleMainLooper()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<NumberPicker>(R.id.picker_wheel).value = index
        Shown.tap(picker.findViewById(R.id.picker_submit))
    }
}
