package vn.braronex.app.peep.screen.storieslistgenre

import android.content.Intent
import android.net.Uri
import app.AppContainer
import org.junit.Assert.assertEquals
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

/**
 * B4 Genre list: the stories of a genre (or of a branch story's genre); a tapped story opens its cover.
 * I4 Direct VIEW link to a genre list: the list shows the stories of the link's genre.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesListGenreActivityTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun start(intent: Intent.() -> Unit): StoriesListGenreActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(StoriesListGenreActivity::class.java, Intent(app, StoriesListGenreActivity::class.java).apply(intent))
            .setup().get()
    }

    private fun shown(activity: StoriesListGenreActivity) = activity.adapter.items.flatMap { it.stories }

    @Test
    fun aGenreListsItsStoriesAndATapOpensTheCover() {
        val activity = start { putExtra("genre_id", 1); putExtra("genre_title", "School") }
        assertEquals("School", activity.vGenreTitle.text.toString())
        assertEquals(listOf(101, 102, 105), shown(activity).map { it.id })

        activity.onStoryClicked(shown(activity)[2])

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, next.component!!.className)
        assertEquals(105, next.getParcelableExtra<Story>("data")!!.id)
    }

    @Test
    fun aBranchStorysGenreListLeavesThatStoryOut() {
        val activity = start { putExtra("genre_id", 1); putExtra("branch_genre", true); putExtra("story_uuid", "cs-102") }
        assertEquals(listOf(101, 105), shown(activity).map { it.id })
    }

    private fun open(link: String) = start { action = Intent.ACTION_VIEW; data = Uri.parse(link) }

    @Test
    fun aGenreLinkListsThatGenresStoriesUnderItsTitle() {
        val screen = open("peep://genres?genre_id=1&title=Romance")

        assertEquals("Romance", screen.vGenreTitle.text.toString())
        assertEquals(listOf(101, 102, 105), shown(screen).map { it.id })
    }

    @Test
    fun aLinkWithoutAGenreIdLoadsTheListAtItsPath() {
        val screen = open("https://service.example/genre_stories")

        assertEquals(listOf(101, 102, 103, 104, 105, 106, 107, 108), shown(screen).map { it.id })
    }
}
