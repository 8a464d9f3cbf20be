package vn.braronex.app.peep.screen.branchseries

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.api.entity.SeriesListItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import testsupport.Sessions

/** D13 Branch series picker: the series of a story listed; picking one loads it (GET stories/{uuid}) and opens its cover. */
@RunWith(RobolectricTestRunner::class)
class BranchSeriesActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @Test
    fun pickingASeriesEntryOpensThatStorysCover() {
        // The stand-in server sends every story with an empty "series"; the story is given one entry.
        val story = AppContainer.storyApi().getStoryByKey("cs-102").blockingGet()
            .copy(series = listOf(SeriesListItem(104, "ng-104", "Witch of the Seven Doors", "", 3)), seriesCount = 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), BranchSeriesActivity::class.java).putExtra("story", story)
        val activity = Robolectric.buildActivity(BranchSeriesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val row = activity.vListSeries.findViewHolderForAdapterPosition(0) as BranchSeriesItemViewHolder
        assertEquals("Witch of the Seven Doors", row.tvTitle.text.toString())
        assertEquals("1/1", row.vSeries.text.toString())
        row.itemView.performClick()

        val cover = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, cover.component!!.className)
        assertEquals(104, cover.getParcelableExtra<Story>("data")!!.id)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
