/*
 * Checks the theme screen opened from My Page. It covers the three option rows and their labels, a
 * dark choice that sets AppCompat's default night mode at once, and the application's onCreate
 * restoring that mode. The default night mode is static for the whole process, so the After method
 * resets it to unspecified for the tests that follow. The second test checks that choosing dark
 * recreates the open activities: the earlier Home instance is destroyed, a new resumed Home shows
 * the account page, and the theme screen shows dark selected.
 */
package vn.braronex.app.peep.screen.userprofile.themesetting

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import jp.peep.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.MyPage
import testsupport.Shown
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.userprofile.AccountFragment

/** H11 Theme, opened from My Page: its options, and the chosen theme applies at once (Home made again) and at the next start. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingActivityTest {

    /**
     * This runs even when an assertion fails, so a failed test cannot leave the night mode set to
     * dark.
     */
    @After
    fun defaultNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun choosingDarkAppliesItNowAndAtTheNextStart() {
        val activity = MyPage.open(MyPage.open(), R.id.cstr_them_setting, ThemeSettingActivity::class.java)
        assertEquals(View.VISIBLE, activity.rbSystemTheme.visibility)
        val options = listOf(activity.layoutSystemTheme, activity.layoutDarkTheme, activity.layoutLightTheme)
        assertEquals(listOf("Use the system setting", "Dark", "Light"), options.flatMap { Shown.texts(it) })
        // 48 dp is converted to pixels using the display density. At density 2.0, for example,
        // each row must be at least 96 px tall.
        assertTrue(options.all { it.height >= 48 * activity.resources.displayMetrics.density }) // a finger's height

        activity.layoutDarkTheme.performClick()

        // The check is on AppCompat's process-wide default mode, which is what the open screens
        // follow.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(View.VISIBLE, activity.rbDarkTheme.visibility)
        assertEquals(View.INVISIBLE, activity.rbSystemTheme.visibility)

        // The next start: a new process begins with no mode set, and the app applies the stored one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Running the application's onCreate again repeats start-up from the unspecified mode. A
        // dark result can only come from what the dark choice stored.
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun pickingDarkRecreatesHomeOnMyPageAndTheThemeScreenKeepsDark() {
        val page = MyPage.open()
        val before = page.requireActivity()
        MyPage.open(page, R.id.cstr_them_setting, ThemeSettingActivity::class.java).layoutDarkTheme.performClick()

        ShadowLooper.idleMainLooper() // the open screens are made again in the dark theme
        assertTrue(before.isDestroyed)
        // Only activities resumed after the recreation are listed here, so exactly one Home and
        // one theme screen must be among them.
        val open = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        val home = open.filterIsInstance<HomeActivity>().single()
        assertTrue(home.pagerAdapter!!.getCurrentFragment() is AccountFragment)
        assertEquals(View.VISIBLE, open.filterIsInstance<ThemeSettingActivity>().single().rbDarkTheme.visibility)
    }
}
