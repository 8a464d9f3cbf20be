package vn.braronex.app.peep.screen.story.chapterslist

import android.content.Intent
import android.os.Looper
import app.AppContainer
import chapterlist.ChapterListAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.api.entity.ChapterListItem
import testsupport.Sessions

/** D20 Draft preview: the draft chapters of a story (GET /api/draft/chapters) listed in the chapter list in draft mode. */
@RunWith(RobolectricTestRunner::class)
class ChaptersListActivityDraftTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @Test
    fun theDraftChaptersOfAStoryAreListed() {
        val drafts = AppContainer.storyApi().listChaptersOfStory(105).blockingGet()
        val story = AppContainer.storyApi().getStoryByKey("st-105").blockingGet()
        // As the reader of a draft opens it (ReadingNormalStoryFragment.showChoiceDialog).
        val intent = Intent(RuntimeEnvironment.getApplication(), ChaptersListActivity::class.java)
            .putExtra("story", story).putExtra("chapter_list", ArrayList<ChapterListItem>(drafts))
            .putExtra("chapter_id", 5).putExtra("chapter_uuid", drafts[0].uuid).putExtra("is_draft", true)
        val activity = Robolectric.buildActivity(ChaptersListActivity::class.java, intent).setup().get()
        // The screen starts its load before it attaches itself as the view; on a device the answers
        // arrive later, here they came at once: the presenter loads again, now with its view.
        activity.getPresenter().onStart()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = (activity.rvChapters.adapter as ChapterListAdapter).chapterRows()
        assertEquals(listOf("Summer (draft)"), rows.map { it.title })
    }
}
