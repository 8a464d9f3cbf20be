package vn.braronex.app.peep.screen.userprofile.themesetting

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.callbacks.AppSettings
import theme.ThemeMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** H11 Theme: the chosen theme is applied and kept for the next visit. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingActivityTest {


    @After
    fun defaultNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private fun start(): ThemeSettingActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(ThemeSettingActivity::class.java, Intent(app, ThemeSettingActivity::class.java)).setup().get()
    }

    @Test
    fun choosingDarkAppliesItAndKeepsIt() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.rbSystemTheme.visibility)

        // The tap also asks for the screen to be recreated, which is left pending here (Robolectric
        // cannot always recreate from inside a looper run).
        activity.layoutDarkTheme.performClick()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(View.VISIBLE, activity.rbDarkTheme.visibility)
        assertEquals(View.INVISIBLE, activity.rbSystemTheme.visibility)
        assertEquals(ThemeMode.DARK, AppSettings(activity).themeMode) // what the screen shows on the next visit
    }
}
