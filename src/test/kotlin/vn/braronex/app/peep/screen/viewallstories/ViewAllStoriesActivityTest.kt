/*
 * Starts the view-all screen with different intents and reads the story ids its adapter holds, in
 * order. A view_all_path extra names a section, whose title and stories are shown. A new intent to
 * the open screen swaps in another section and leaves a single item decoration on the list. A
 * story-list link carries an endpoint, whose stories are listed. Tapping want-to-read is checked
 * against My List, which is read back through listStoriesByAuthor(1).
 */
package vn.braronex.app.peep.screen.viewallstories

import android.content.Intent
import android.net.Uri
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Sessions

/** B3 View all: a section's full list, with "want to read" adding a story to My List. */
@RunWith(RobolectricTestRunner::class)
class ViewAllStoriesActivityTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /**
     * The lambda configures the intent before the activity is built, so each test supplies only
     * its own action, data and extras.
     */
    private fun start(intent: Intent.() -> Unit): ViewAllStoriesActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(ViewAllStoriesActivity::class.java, Intent(app, ViewAllStoriesActivity::class.java).apply(intent))
            .setup().get()
    }

    /**
     * Ids are compared in adapter order, so the order of the returned stories matters.
     */
    private fun shown(activity: ViewAllStoriesActivity) = activity.getStoriesAdapter()!!.items.map { it.id }

    /**
     * Reads the stored My List back from the API, so the check covers what the server holds rather
     * than the screen.
     */
    private fun myList() = AppContainer.storyApi().listStoriesByAuthor(1).blockingGet().map { it.id }

    @Test
    fun aSectionListsItsStoriesAndWantToReadAddsToMyList() {
        val activity = start { putExtra("view_all_path", "home/topics/1") }
        assertEquals("Comic ranking", activity.vGenreTitle.text.toString())
        assertEquals(listOf(107, 105, 108, 106), shown(activity))

        val story = activity.getStoriesAdapter()!!.items[1]
        // Calls the row's click handler directly with position 1, the second story (105 in the
        // list above).
        activity.onStoryClick(story, 1)

        // My List starts empty in the fresh session, so it must contain only the tapped story.
        assertEquals(listOf(105), myList())
        // The adapter's own item must be marked as well, so the row reflects the change without a
        // reload.
        assertTrue(activity.getStoriesAdapter()!!.items[1].isInMyList)
    }

    @Test
    fun aNewIntentToTheOpenListShowsItsSectionWithOneDivider() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ViewAllStoriesActivity::class.java,
            Intent(app, ViewAllStoriesActivity::class.java).putExtra("view_all_path", "home/topics/1")).setup()

        controller.newIntent(Intent(app, ViewAllStoriesActivity::class.java).putExtra("view_all_path", "home/topics/4"))

        val activity = controller.get()
        // The title and ids come from the second section, so the new intent replaced what the
        // first intent had loaded.
        assertEquals("Stories with choices", activity.vGenreTitle.text.toString())
        assertEquals(listOf(102, 104), shown(activity))
        // Setting the list up again for the new intent must not add a second decoration; a count
        // of 2 would mean doubled dividers.
        assertEquals(1, activity.vStoriesList.itemDecorationCount)
    }

    @Test
    fun aStoryListLinkShowsTheStoriesOfItsCollections() {
        val activity = start {
            // The action and data make this intent a story_list link. The extras carry the
            // endpoint whose stories fill the list.
            action = Intent.ACTION_VIEW
            data = Uri.parse("peep://story_list")
            putExtra("is_story_list", true)
            putExtra("end_point_story_list", "genre_stories?genre_id=1")
        }
        assertEquals(listOf(101, 102, 105), shown(activity)) // the stories of genre 1
    }
}
