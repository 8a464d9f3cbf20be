/*
 * Opens the chapter list of story st-105 with bulk purchase allowed. It checks the rows, picking a
 * chapter, sorting, the bulk purchase link, and recovering from a failed load. Rows are read by
 * chapter id from the activity's chapterAdapter. The failed load comes from stopping the backend
 * server ApiServer before the screen starts, then restarting it on the same port before the retry.
 */
package vn.braronex.app.peep.screen.series

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.AppContainer
import backend.ApiServer
import java.net.URI
import jp.peep.app.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vn.braronex.app.peep.screen.bulkpurchase.BulkPurchaseActivity
import testsupport.Sessions
import testsupport.Shown
import testsupport.TestApp
import vn.braronex.app.peep.screen.story.CoverFlow

/** C8 Series list: the chapters of a story listed, sorted, picked back to the cover, bulk purchase. */
@RunWith(RobolectricTestRunner::class)
class SeriesActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun open(beforeStart: () -> Unit = {}): SeriesActivity {
        // The story is fetched before beforeStart runs, so a hook that stops the server still
        // leaves a story to put in the intent.
        val story = AppContainer.storyApi().getStoryByKey("st-105").blockingGet()
        beforeStart()
        val intent = Intent(RuntimeEnvironment.getApplication(), SeriesActivity::class.java)
            .putExtra("story", story).putExtra("is_need_show_bulk_purchase", true)
        val activity = Robolectric.buildActivity(SeriesActivity::class.java, intent).setup().get()
        // Taps count once the clock is past ViewClicks' 500 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun rowIds(activity: SeriesActivity) = activity.chapterAdapter!!.chapters.map { it.id }

    @Test
    fun aPickedChapterOfTheListGoesBackToTheCover() {
        val activity = open()
        assertEquals(listOf(1051, 1052, 1053, 1054), rowIds(activity))
        assertEquals("Rooftop Club", activity.vTitle.text.toString())

        // Row 2 is the third chapter, 1053, which comes back to the caller as chapter_id with
        // RESULT_OK.
        CoverFlow.rowAt(activity.vChapterList, 2).itemView.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1053, result.resultIntent.getIntExtra("chapter_id", -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aListThatCouldNotLoadOffersARetryThatLoadsIt() {
        // The port is saved before the server stops, so the server can start again at the address
        // the app already uses.
        val port = URI(TestApp.backendUrl).port
        try {
            val activity = open { ApiServer.stop() }
            // With the server down, the list stays empty and a retry dialog is shown.
            assertEquals(emptyList<Int>(), rowIds(activity))
            val retry = ShadowDialog.getLatestDialog()
            assertTrue(retry.isShowing)

            // The stand-in starts again empty, so the reader is registered again.
            ApiServer.start(port)
            freshSession()
            // Tapping the dialog's positive button loads the list again from the restarted server.
            Shown.tap(retry.findViewById<View>(R.id.tv_dialog_positive))
            assertEquals(listOf(1051, 1052, 1053, 1054), rowIds(activity))
        } finally {
            // Later tests need the stand-in, also when this one failed while it was stopped.
            if (ApiServer.baseUrl() == null) ApiServer.start(port)
        }
    }

    @Test
    fun sortTurnsTheOrderAroundAndBulkPurchaseOpensForTheStory() {
        val activity = open()
        Shown.tap(activity.vSort)
        // Sort reverses the order, so 1051 to 1054 becomes 1054 to 1051.
        assertEquals(listOf(1054, 1053, 1052, 1051), rowIds(activity))

        Shown.tap(activity.vBulkPurchase)
        val bulk = shadowOf(activity).nextStartedActivity
        assertEquals(BulkPurchaseActivity::class.java.name, bulk.component?.className)
        // Bulk purchase opens with the story's uuid, the same st-105 key the story was fetched by.
        assertEquals("st-105", bulk.getStringExtra("story_uuid"))
    }
}
