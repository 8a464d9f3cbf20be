package vn.braronex.app.peep.screen.story.jalletor

import android.view.View
import app.AppContainer
import io.reactivex.plugins.RxJavaPlugins
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Shown
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.CoverFlow.idle

/**
 * C10 Branch chat cover: a locked chapter picked on the cover is bought and handed to the chat
 * reader; a new reader's chapter row and "Read for free" open the first chapter; the heart adds the
 * story to My List (PUT favorite), tapped again takes it out (DELETE favorite), and a third time adds it again.
 */
@RunWith(RobolectricTestRunner::class)
class JalleTorStoryFragmentTest {

    private fun balloons(uuid: String) = AppContainer.storyApi().getChapterNote(uuid).blockingGet().balloons?.size ?: 0

    @Test
    fun aLockedChapterTappedOnTheCoverIsBoughtAndOpensInTheReader() {
        val activity = CoverFlow.openLink("peep://story/102")
        val cover = activity.getCurrentFragment() as JalleTorStoryFragment
        assertEquals("Crossroads Chat", cover.vStoryName.text.toString())
        assertEquals(0, balloons("cc-102-2a"))
        // As the chapter list of the cover does (onChapterItemSelected) once chapter 2a is listed: 20 stars.
        cover.presenter.showTicketDialog(1022, "cc-102-2a", false)
        idle()

        assertEquals(1022, CoverFlow.openedChapterId(activity))
        // The server now holds the chapter as open for this user.
        assertEquals(3, balloons("cc-102-2a"))
    }

    @Test
    fun theChapterRowOpensTheFirstChapterForANewReader() {
        val activity = CoverFlow.openLink("peep://story/102")
        CoverFlow.tapBranchChapter(activity, 1021)
        assertEquals(1021, CoverFlow.openedChapterId(activity))
    }

    /** The server's My List, as the app reads it. */
    private fun myList() = AppContainer.storyApi().listStoriesByAuthor(1).blockingGet().map { it.id }

    @Test
    fun theHeartAddsAndRemovesTheStoryAndTheReadTextOpensTheFirstChapter() {
        val activity = CoverFlow.openLink("peep://story/102")
        val cover = activity.getCurrentFragment() as JalleTorStoryFragment
        // A tap on the heart picture lands on the row that holds it; the callbacks' failures are kept to be checked.
        val failures = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { failures.add(it) }
        fun tapHeart() {
            var row: View = cover.vImgFavorite
            while (!row.hasOnClickListeners()) row = row.parent as View
            Shown.tap(row)
            idle()
        }
        try {
            tapHeart()
            assertEquals(listOf(102), myList())
            assertTrue(cover.vImgFavorite.isSelected)

            tapHeart()
            CoverFlow.tapInDialog(R.id.tv_dialog_positive)
            assertTrue(myList().isEmpty())
            assertFalse(cover.vImgFavorite.isSelected)
            // A third tap adds the story again.
            tapHeart()
            assertEquals(listOf(102), myList())
            assertTrue(cover.vImgFavorite.isSelected)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
        assertEquals(emptyList<Throwable>(), failures)

        // A new reader sees "Read for free" on the cover's first screen, with no drag, and taps it.
        assertEquals("Read for free", cover.vRead.text.toString())
        Shown.tap(Shown.reach(cover.vScroll, 0) { cover.vLayoutRead })
        idle()
        assertEquals(1, activity.viewPager.currentItem)
        assertEquals(1021, CoverFlow.openedChapterId(activity))
    }
}
