package app.draralio

import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * D6 Branch chat finish: the next branch chapter is bought from the finish page, or refused when short of stars.
 * E5 Balloon-group feedback (branch): the finish page sends the reader's feedback.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingScreenPresenterTest {

    private val calls = ArrayList<Pair<String, Array<Any?>>>()

    /** The finish page, recording every call (name -> arguments). */
    private val view = Proxy.newProxyInstance(BranchReadingFinishView::class.java.classLoader, arrayOf(BranchReadingFinishView::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as BranchReadingFinishView

    private val stories get() = AppContainer.storyApi()

    private fun signIn() {
        val repository = AppContainer.accountApi() as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
    }

    /** The finish page of the first chapter, as BranchReadingFinishActivity starts it. */
    private fun finishPage(): ReadingScreenPresenter {
        val presenter = ReadingScreenPresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.setStory(stories.getStoryBySlug("cs-102").blockingGet())
        presenter.setChapter(stories.getChapterNote("cc-102-1").blockingGet())
        return presenter
    }

    private fun isOpen(uuid: String) = stories.getChapterNote(uuid).blockingGet().balloons.isNotEmpty()

    private fun stars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()

    @Test
    fun buyingTheNextBranchChapterOpensItForStars() {
        signIn()
        val presenter = finishPage()
        val next = stories.getChapterNote("cc-102-2a").blockingGet()
        assertTrue(!isOpen("cc-102-2a"))

        presenter.onChapterPaidTapped(next)

        assertTrue(isOpen("cc-102-2a"))
        assertEquals(30, stars())
        assertTrue(calls.none { it.first == "showStarShortage" })
    }

    @Test
    fun aNextChapterDearerThanTheStarsLeftShowsTheShortageAndStaysLocked() {
        signIn()
        stories.getChapterBonus(1013).blockingGet() // 30 of the 50 stars
        stories.getChapterSummary("cc-102-2b").blockingGet() // the other 20
        AppContainer.accountApi().updateAccount(AppContainer.accountApi().fetchCurrentUser().blockingGet(), false)
        val presenter = finishPage()

        presenter.onChapterPaidTapped(stories.getChapterNote("cc-102-2a").blockingGet())

        assertEquals(20, calls.last { it.first == "showStarShortage" }.second[3])
        assertTrue(!isOpen("cc-102-2a"))
    }

    @Test
    fun sentFeedbackIsAcceptedForTheChaptersBalloonGroup() {
        signIn()
        val presenter = finishPage()
        calls.clear()

        presenter.submitFeedback("The note scene was great")

        // Sent, the form and its row are hidden (then the story dialog may follow), and loading ends.
        assertEquals(listOf("showLoading", "hideFeedback"), calls.map { it.first }.take(2))
        assertEquals("hideLoading", calls.last().first)
    }
}
