package vn.braronex.app.peep.screen.userprofile.themesetting

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import jp.peep.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.MyPage

/** H11 Theme, opened from My Page: the chosen theme applies at once and again at the next start. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingActivityTest {

    @After
    fun defaultNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun choosingDarkAppliesItNowAndAtTheNextStart() {
        val activity = MyPage.open(MyPage.open(), R.id.cstr_them_setting, ThemeSettingActivity::class.java)
        assertEquals(View.VISIBLE, activity.rbSystemTheme.visibility)

        activity.layoutDarkTheme.performClick()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(View.VISIBLE, activity.rbDarkTheme.visibility)
        assertEquals(View.INVISIBLE, activity.rbSystemTheme.visibility)

        // The next start: a new process begins with no mode set, and the app applies the stored one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
