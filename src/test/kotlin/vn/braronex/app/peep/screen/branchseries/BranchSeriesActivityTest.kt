package vn.braronex.app.peep.screen.branchseries

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment

/**
 * D13 Branch series picker, from the chat cover's series row: the series of the story (GET
 * stories/{uuid}) listed; picking one loads it (GET stories/{uuid}) and opens its cover.
 */
@RunWith(RobolectricTestRunner::class)
class BranchSeriesActivityTest {

    @Test
    fun theChatCoversSeriesRowListsTheSeriesAndPickingOneOpensThatStorysCover() {
        val screen = CoverFlow.openLink("peep://story/102")
        (screen.getCurrentFragment() as JalleTorStoryFragment).vSeries.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(BranchSeriesActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(BranchSeriesActivity::class.java, intent).setup().get()
        CoverFlow.idle()

        // The stand-in server lists story 104 in the series of story 102.
        val row = activity.vListSeries.findViewHolderForAdapterPosition(0) as BranchSeriesItemViewHolder
        assertEquals("Witch of the Seven Doors", row.tvTitle.text.toString())
        row.itemView.performClick()
        CoverFlow.idle()

        val cover = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, cover.component!!.className)
        assertEquals(104, cover.getParcelableExtra<Story>("data")!!.id)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
