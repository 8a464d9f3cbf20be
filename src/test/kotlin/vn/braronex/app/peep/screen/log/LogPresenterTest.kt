package vn.braronex.app.peep.screen.log

import org.junit.Before
import org.robolectric.RuntimeEnvironment
import app.AppContainer
import app.peep.listener.HistoryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.braronex.app.peep.api.entity.Story
import java.lang.reflect.Proxy
import testsupport.Sessions

/** A13 My List tab: the reading history and My List pages of the bookshelf (LogPresenter). */
@RunWith(RobolectricTestRunner::class)
class LogPresenterTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
    }

    /** A HistoryView that records every call (name -> arguments). */
    private val calls = ArrayList<Pair<String, Array<Any?>>>()
    private val view = Proxy.newProxyInstance(
        HistoryView::class.java.classLoader, arrayOf(HistoryView::class.java),
    ) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> true
            Integer.TYPE -> 0
            else -> null
        }
    } as HistoryView

    private fun register() {
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun presenter(logType: Int): LogPresenter {
        val presenter = LogPresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.loadStories(logType)
        return presenter
    }

    @Suppress("UNCHECKED_CAST")
    private fun shownIds(): List<Int> =
        (calls.last { it.first == "onStoriesLoaded" }.second[0] as List<Story>).map { it.id }

    private fun called(name: String) = calls.any { it.first == name }

    @Test
    fun readingHistoryListsTheStoryJustRead() {
        register()
        AppContainer.storyApi().getChapterDetailById(1051).blockingGet()

        presenter(0)

        assertEquals(listOf(105), shownIds())
    }

    @Test
    fun myListListsAFavouriteStory() {
        register()
        AppContainer.storyApi().getStoryState(102, true).blockingGet()

        presenter(1)

        assertEquals(listOf(102), shownIds())
        assertTrue(!called("showStatus"))
    }

    @Test
    fun emptyMyListShowsRecommendations() {
        register()

        presenter(1)

        assertEquals(emptyList<Int>(), shownIds())
        assertTrue(called("showStatus"))
    }

    @Test
    fun editModeRemovesAStoryFromTheHistoryOnTheServer() {
        register()
        AppContainer.storyApi().getChapterDetailById(1051).blockingGet()
        val presenter = presenter(0)
        val story = (calls.last { it.first == "onStoriesLoaded" }.second[0] as List<*>)[0] as Story

        presenter.startEditing()
        presenter.onStoryClick(story)
        assertTrue(called("showDeleteConfirm"))
        presenter.onDeleteConfirm(story)

        assertEquals(emptyList<Int>(), shownIds())
        assertTrue(AppContainer.storyApi().listStoriesByAuthor(0).blockingGet().isEmpty())
    }

    @Test
    fun removingAStoryNotInMyListIsRefused() {
        register()
        val presenter = presenter(1)
        val story = AppContainer.storyApi().getStoryState(102, true).blockingGet()
        AppContainer.storyApi().deleteStoryProgress(102).blockingGet()

        presenter.onDeleteConfirm(story)

        assertTrue(called("showFilterDialog"))
    }

    @Test
    fun withoutTokenTheListOffersARetry() {
        presenter(0)

        assertTrue(called("showRetryDialog"))
        assertTrue(!called("onStoriesLoaded"))
    }
}
