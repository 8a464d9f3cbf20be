/*
 * Opens the push-settings screen through My Page and checks that its three switches match the
 * settings that the account API fetches. It then taps the story-update switch and reads the
 * settings again. Only that one value may have flipped.
 */
package vn.braronex.app.peep.screen.userprofile.notificationsetting

import android.view.View
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.MyPage

/** H9 Push settings, opened from My Page: the switches show the server's settings and a change is saved. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {

    @Test
    fun theSwitchesShowTheServersSettingsAndAChangeIsSaved() {
        val activity = MyPage.open(MyPage.open(), R.id.cstr_push_notification, NotificationSettingActivity::class.java)
        // These are read from the server after the screen has loaded, so they are the baseline the
        // switches must match.
        val before = AppContainer.accountApi().fetchPushSettings().blockingGet().settings!!
        assertEquals(listOf(before.admin, before.storyUpdates, before.waitFree),
            listOf(activity.swAdmin.isChecked, activity.swStoryUpdate.isChecked, activity.swChargeZeroYen.isChecked))
        assertEquals(View.VISIBLE, activity.vLayoutChargeDaily0Yen.visibility)

        activity.swStoryUpdate.performClick()

        val saved = AppContainer.accountApi().fetchPushSettings().blockingGet().settings!!
        // Because of `!= true`, a null storyUpdates counts as false, so in that case the expected
        // value after the tap is true.
        assertEquals(listOf(before.admin, before.storyUpdates != true, before.waitFree), listOf(saved.admin, saved.storyUpdates, saved.waitFree))
    }
}
