package vn.braronex.app.peep.screen.story.jalletor

import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.CoverFlow.idle

/**
 * C10 Branch chat cover: a locked chapter picked on the cover is bought and handed to the chat
 * reader; a new reader's chapter row and read button open the first chapter.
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
    fun theChapterRowAndTheReadButtonOpenTheFirstChapterForANewReader() {
        val activity = CoverFlow.openLink("peep://story/102")
        CoverFlow.tapBranchChapter(activity, 1021)
        assertEquals(1021, CoverFlow.openedChapterId(activity))

        activity.onBackPressed()
        idle()
        (activity.getCurrentFragment() as JalleTorStoryFragment).vLayoutRead.performClick()
        idle()
        assertEquals(1, activity.viewPager.currentItem)
        assertEquals(1021, CoverFlow.openedChapterId(activity))
    }
}
