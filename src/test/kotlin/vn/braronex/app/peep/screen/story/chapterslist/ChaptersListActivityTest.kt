package vn.braronex.app.peep.screen.story.chapterslist

import android.content.Intent
import android.os.Looper
import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import chapterlist.ChapterListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.api.entity.ChapterListItem

/** C7 Full chapter list: a story's chapters listed in ChaptersListActivity; (the sort button and chapter taps are not wired on this screen for single stories). */
@RunWith(RobolectricTestRunner::class)
class ChaptersListActivityTest {

    private fun open(): ChaptersListActivity {
        val repository = AppContainer.accountApi() as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
        val story = AppContainer.storyApi().getStoryByKey("st-101").blockingGet()
        val chapters = AppContainer.storyApi().listChapters(story, false).blockingGet()
        val intent = Intent(RuntimeEnvironment.getApplication(), ChaptersListActivity::class.java)
            .putExtra("story", story).putExtra("chapter_list", ArrayList<ChapterListItem>(chapters))
            .putExtra("chapter_id", 0).putExtra("chapter_uuid", chapters[0].uuid)
        val activity = Robolectric.buildActivity(ChaptersListActivity::class.java, intent).setup().get()
        activity.getPresenter().onStart()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun rows(activity: ChaptersListActivity) =
        (activity.rvChapters.adapter as ChapterListAdapter).chapterRows().map { it.title }

    @Test
    fun theChaptersOfTheStoryAreListedInOrder() {
        val activity = open()
        assertEquals(listOf("Wrong number", "The second night", "A photo", "Face to face"), rows(activity))
    }
}
