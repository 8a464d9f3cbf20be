package app.listener

import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story

/** C1 Open story cover: the cover presenter loads the story by its id and hands it to the view. */
@RunWith(RobolectricTestRunner::class)
class StoryCoverPresenterTest {

    private class CoverView : StoryCoverView {
        val shown = mutableListOf<Story>()
        override fun showStory(story: Story) { shown.add(story) }
        override fun showEmpty() {}
        override fun showStoryInfo(story: Story) {}
        override fun showStoryDetail(title: String, story: Story, isFullFree: Boolean) {}
        override fun showCoverPage() {}
        override fun showChapter(story: Story?, chapter: DetailedChapter?, novelChapter: NovelChapter?) {}
        override fun showReadAgain() {}
        override fun canRead(): Boolean = true
        override fun hideLoading3() {}
        override fun showLoading() {}
        override fun getLayoutId(): Int = 0
        override fun isReady(): Boolean = true
        override fun hideLoading() {}
        override fun showMessage(message: String) {}
        override fun showEmptyState() {}
    }

    private fun coverOn(): Pair<StoryCoverPresenter, CoverView> {
        val repository = AppRepository()
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        // The app's story client is a process-wide singleton that Robolectric keeps across tests,
        // bound to an earlier test's preferences: hand it this test's session.
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
        val presenter = StoryCoverPresenter(RuntimeEnvironment.getApplication())
        val view = CoverView()
        presenter.attachView(view)
        return presenter to view
    }

    @Test
    fun loadStoryShowsTheStoryOfTheKey() {
        val (presenter, view) = coverOn()
        presenter.loadStory("101")
        assertEquals(1, view.shown.size)
        assertEquals(101, view.shown[0].id)
        assertEquals("Messages After Midnight", view.shown[0].title)
    }

    @Test
    fun aKeyThatIsNotANumberShowsNothing() {
        val (presenter, view) = coverOn()
        presenter.loadStory("st-101")
        assertTrue(view.shown.isEmpty())
    }
}
