package vn.braronex.app.peep.screen.story

import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.story.CoverFlow.cover
import vn.braronex.app.peep.screen.story.CoverFlow.idle
import vn.braronex.app.peep.screen.story.CoverFlow.openLink
import vn.braronex.app.peep.screen.story.CoverFlow.tapInDialog

/**
 * C2 My List on the cover: the heart adds the story (PUT favorite); tapped again it offers to take
 * the story out of the list (DELETE favorite) or to hide it (POST unfavorite).
 */
@RunWith(RobolectricTestRunner::class)
class CoverMyListTest {

    /** The server's My List, as the app reads it. */
    private fun myList() = AppContainer.storyApi().listStoriesByAuthor(1).blockingGet().map { it.id }

    /** The stories the server suggests for My List ("popular in my lists"), hidden ones left out. */
    private fun suggested() = AppContainer.storyApi().getStoryShelf().blockingGet().stories.map { it.id }

    private fun heartShown(activity: ReadingStoryActivity) = shadowOf(cover(activity).vButtonFavorite.drawable).createdFromResId

    private fun addedByTheHeart(): ReadingStoryActivity {
        val activity = openLink("peep://story/105")
        cover(activity).vButtonFavorite.performClick()
        idle()
        assertEquals(listOf(105), myList())
        assertEquals(android.R.drawable.btn_star_big_on, heartShown(activity))
        cover(activity).vButtonFavorite.performClick()
        idle()
        assertEquals("This story is in My List", CoverFlow.dialogText(R.id.tv_dialog_title))
        return activity
    }

    @Test
    fun theHeartAddsTheStoryAndASecondTapRemovesIt() {
        val activity = addedByTheHeart()
        tapInDialog(R.id.tv_dialog_positive)
        assertTrue(myList().isEmpty())
        assertTrue(105 in suggested())
        assertEquals(android.R.drawable.btn_star_big_off, heartShown(activity))
    }

    @Test
    fun aSecondTapCanHideTheStory() {
        val activity = addedByTheHeart()
        tapInDialog(R.id.tv_dialog_negative)
        assertTrue(myList().isEmpty())
        assertTrue(105 !in suggested())
        assertEquals(android.R.drawable.btn_star_big_off, heartShown(activity))
    }
}
