package vn.braronex.app.peep.screen.bulkpurchase

import android.content.Intent
import android.os.Looper
import app.AppContainer
import app.model.BulkChapter
import app.model.BulkStory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.api.entity.BulkInfo
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import testsupport.Sessions

/** F6 Bulk purchase: the screen loads the story, buys the picked chapters and opens the reader. */
@RunWith(RobolectricTestRunner::class)
class BulkPurchaseActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun open(): BulkPurchaseActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BulkPurchaseActivity::class.java)
            .putExtra("story_id", 105).putExtra("story_uuid", "st-105")
        val activity = Robolectric.buildActivity(BulkPurchaseActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Lays out story 105's locked chapters (40 stars each) as the series header, [picked] selected. */
    private fun pick(activity: BulkPurchaseActivity, vararg picked: Int): SeriesBulkPurchasePresenter {
        val presenter = activity.presenter as SeriesBulkPurchasePresenter
        val chapters = arrayListOf(1053, 1054).mapTo(ArrayList()) {
            BulkChapter(it, "Chapter $it", false, false, false, false, 40, true, 0L, it in picked)
        }
        val series = BulkStory(105, "", "", "", "", false, chapters, BulkInfo("discount", 2, 10, ""))
        presenter.headers.add(SeriesBulkPurchaseHeader(series, chapters, presenter, activity))
        presenter.updateSummary()
        return presenter
    }

    @Test
    fun buyingThePickedChapterOpensItInTheReader() {
        val activity = open()
        assertEquals("Rooftop Club", activity.vTitle.text.toString())
        assertTrue(AppContainer.storyApi().getChapterDetailById(1054).blockingGet().contents.isEmpty())

        pick(activity, 1054).purchaseSelected()
        shadowOf(Looper.getMainLooper()).idle()

        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, reader.component?.className)
        assertEquals(1054, reader.getIntExtra("chapter_pending_scroll", -1))
        assertEquals(105, reader.getParcelableExtra<Story>("data")?.id)
        assertTrue(activity.isFinishing)
        assertTrue(AppContainer.storyApi().getChapterDetailById(1054).blockingGet().contents.isNotEmpty())
    }

    @Test
    fun aSelectionDearerThanTheBalanceGoesToTheCoinsShortageStore() {
        val activity = open()
        // Both chapters: 80 stars less 10% = 72, over a new user's 50.
        pick(activity, 1053, 1054).onProcessButtonClicked()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(CoinsOutActivity::class.java.name, store.component?.className)
        assertEquals(72, store.getIntExtra("coins_to_finish", -1))
        assertEquals(2, store.getIntExtra("num_chapters", -1))
    }
}
