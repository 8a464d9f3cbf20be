package vn.braronex.app.peep.screen.story

import android.app.Activity
import android.content.Intent
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vn.braronex.app.peep.screen.story.CoverFlow.cover
import vn.braronex.app.peep.screen.story.CoverFlow.idle
import vn.braronex.app.peep.screen.story.CoverFlow.openLink

/**
 * C12 Share story and share reward: the share button opens the share chooser with the story; back
 * from it the share reward is claimed (POST me/share_reward/twitter), paid once: a second claim is
 * refused with a message and pays nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CoverShareTest {

    private fun stars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()

    private fun share(activity: ReadingStoryActivity) {
        cover(activity).vButtonShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val sent = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Messages After Midnight"))
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
        idle()
    }

    @Test
    fun sharingPaysTheShareRewardOnce() {
        val activity = openLink("peep://story/101")
        val before = stars()
        share(activity)
        assertEquals("Share bonus", CoverFlow.dialogText(R.id.tv_dialog_title))
        val paid = stars()
        assertTrue(paid > before)

        share(activity)
        assertEquals("The share reward of this chapter was already received", ShadowToast.getTextOfLatestToast())
        assertEquals(paid, stars())
    }
}
