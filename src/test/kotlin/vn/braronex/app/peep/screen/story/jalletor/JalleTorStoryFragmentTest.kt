package vn.braronex.app.peep.screen.story.jalletor

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.AppContainer
import app.peep.reader.ChapterViewerPresenter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import testsupport.Sessions

/** C10 Branch chat cover: a locked chapter tapped on the cover is bought and handed to the chat reader. */
@RunWith(RobolectricTestRunner::class)
class JalleTorStoryFragmentTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @Test
    fun aLockedChapterTappedOnTheCoverIsBoughtAndOpensInTheReader() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadingStoryActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("peep://story/102"))
        val activity = Robolectric.buildActivity(ReadingStoryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val cover = activity.getCurrentFragment() as JalleTorStoryFragment
        assertEquals("Crossroads Chat", cover.vStoryName.text.toString())

        assertEquals(0, AppContainer.storyApi().getChapterNote("cc-102-2a").blockingGet().balloons?.size ?: 0)
        // As the chapter list of the cover does (onChapterItemSelected): chapter 2a, 20 stars.
        cover.presenter.showTicketDialog(1022, "cc-102-2a", false)
        shadowOf(Looper.getMainLooper()).idle()

        val reader = activity.getReadingFragment()!!.presenter as ChapterViewerPresenter
        assertEquals(1022, reader.chapterId)
        // The server now holds the chapter as open for this user.
        assertEquals(3, AppContainer.storyApi().getChapterNote("cc-102-2a").blockingGet().balloons?.size)
    }
}
