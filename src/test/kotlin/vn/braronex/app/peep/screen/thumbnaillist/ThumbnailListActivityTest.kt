package vn.braronex.app.peep.screen.thumbnaillist

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.AppContainer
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
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import testsupport.Sessions

/** B9 Cover thumbnails browser: the pager lists the related covers; "read" opens the picked story. */
@RunWith(RobolectricTestRunner::class)
class ThumbnailListActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun open(storyId: Int): ThumbnailListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ThumbnailListActivity::class.java)
            .putExtra("story_id", storyId).putExtra("story_uuid", "st-105")
        val activity = Robolectric.buildActivity(ThumbnailListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun pagerIds(activity: ThumbnailListActivity): List<Int> {
        val adapter = activity.vpThumbnail.adapter as ThumbnailsAdapter
        return adapter.stories.map { it.id }
    }

    @Test
    fun readingAnotherCoverOfThePagerOpensThatStorysCover() {
        val activity = open(105)
        val related = AppContainer.storyApi().fetchChapterSettings("st-105").blockingGet().stories!!.map { it.id }
        assertTrue(related.isNotEmpty())
        assertEquals(related, pagerIds(activity))
        assertEquals(0, activity.vpThumbnail.currentItem)

        activity.vRead.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, next.component!!.className)
        assertEquals(related[0], next.getParcelableExtra<Story>("data")!!.id)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_close_cover_page", false))
    }

    @Test
    fun readingTheStoryTheBrowserCameFromGoesBackToItsReader() {
        val related = AppContainer.storyApi().fetchChapterSettings("st-105").blockingGet().stories!!.map { it.id }
        val activity = open(related[1])
        assertEquals(1, activity.vpThumbnail.currentItem)

        activity.vRead.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_open_reading_screen", false))
        assertTrue(activity.isFinishing)
    }
}
