package vn.braronex.app.peep.screen.story

import android.content.Intent
import android.net.Uri
import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment

/** C1 Open story cover, as a VIEW link opens it: the screen loads the story of the link's last segment. */
@RunWith(RobolectricTestRunner::class)
class ReadingStoryActivityTest {

    private fun open(link: String): ReadingStoryActivity {
        val repository = AppRepository()
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        // The app's story client is a process-wide singleton that Robolectric keeps across tests,
        // bound to an earlier test's preferences: hand it this test's session.
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadingStoryActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        return Robolectric.buildActivity(ReadingStoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun aViewLinkLoadsItsStoryIntoTheCover() {
        val activity = open("peep://story/105")
        assertEquals(105, activity.story?.id)
        val cover = activity.getCurrentFragment()
        assertTrue(cover is CoverStoryFragment)
        assertEquals(105, cover!!.requireArguments().getParcelable<Story>("data")?.id)
    }

    @Test
    fun aLinkToAnUnknownStoryBuildsNoCover() {
        val activity = open("peep://story/999")
        assertEquals(null, activity.story)
        assertEquals(null, activity.getCurrentFragment())
    }
}
