package vn.braronex.app.peep.screen.story

import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.CoverFlow.cover
import vn.braronex.app.peep.screen.story.CoverFlow.idle
import vn.braronex.app.peep.screen.story.CoverFlow.openLink

/**
 * C11 Concurrent-reading promotion: back on the cover from the reader, a modal suggests a related
 * story (GET concurrent_reading_promotion_modal_infos); it is recorded as shown, and "read" opens
 * that story's cover.
 */
@RunWith(RobolectricTestRunner::class)
class CoverPromotionTest {

    @Test
    fun backFromTheReaderARelatedStoryIsSuggestedAndOpened() {
        val activity = openLink("peep://story/101")
        cover(activity).vButtonRead.performClick()
        idle()
        assertEquals(1, activity.viewPager.currentItem)

        activity.onBackPressed()
        idle()
        assertEquals(0, activity.viewPager.currentItem)
        assertEquals("Readers of this story also read", CoverFlow.dialogText(R.id.tv_reading_action_title))

        CoverFlow.tapInDialog(R.id.tv_reading_action_read)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, started.component!!.className)
        val suggested = started.getParcelableExtra<Story>("data")!!
        assertTrue(suggested.id != 101 && suggested.title.isNotEmpty())
        // Shown once: the server suggests another story next time.
        assertTrue(AppContainer.storyApi().getPurchaseInfo("st-101").blockingGet().story.id != suggested.id)
    }
}
