/*
 * Drives ReadingNovelPresenterImpl with a proxy view that records calls, using the shared
 * AppContainer clients. reader attaches the view and loads the story. It then fetches the novel
 * chapter by slug for branch stories or by numeric id otherwise, and passes the chapter detail and
 * the novel chapter together to setChapter. The tests then either finish a chapter and check the
 * server's reading marker, or open a branch question and check whether a paid choice is offered,
 * what it spends and which route it unlocks.
 */
package reading

import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story

/** D2 Illustrated-novel reader: a chapter read to its end, and the choices met in a branch novel. */
@RunWith(RobolectricTestRunner::class)
class ReadingNovelPresenterImplTest {

    private val calls = ArrayList<Pair<String, Array<Any?>>>()

    /** The novel reader screen, recording every call (name -> arguments). */
    private val view = Proxy.newProxyInstance(ReadingNovelView::class.java.classLoader, arrayOf(ReadingNovelView::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as ReadingNovelView

    /**
     * Returns the newest arguments for that name and throws if the view never got the call.
     */
    private fun args(name: String) = calls.last { it.first == name }.second
    /**
     * This is a getter, so each use asks AppContainer again.
     */
    private val stories get() = AppContainer.storyApi()

    private fun signIn() {
        val repository = AppContainer.accountApi() as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
    }

    /** The reader as ReadingStoryActivity.openNovelChapter hands it the chapter of [story]. */
    private fun reader(story: Story, chapterKey: String): ReadingNovelPresenterImpl {
        val presenter = ReadingNovelPresenterImpl(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.loadStory(story)
        // Branch stories take a slug such as "nc-104-1"; other stories take a numeric string such
        // as "1031", parsed with toInt.
        val novel = if (story.isBranch()) stories.getNovelChapterBySlug(chapterKey).blockingGet()
        else stories.getNovelChapterById(chapterKey.toInt()).blockingGet()
        presenter.setChapter(stories.getChapterDetailById(novel.id).blockingGet(), novel)
        return presenter
    }

    /** The question of the branch chapter, as the reader opens it at its balloon. */
    private fun openQuestion(presenter: ReadingNovelPresenterImpl): Question {
        val chapter = stories.getNovelChapterBySlug("nc-104-1").blockingGet()
        // Selecting the first balloon that carries a question makes the presenter call
        // showChoiceDialog, and argument 1 of that call is the question.
        presenter.onBalloonSelected(false, chapter.balloons.first { it.questionId.isNotEmpty() }, false)
        return args("showChoiceDialog")[1] as Question
    }

    @Test
    fun aChapterReadToItsEndKeepsTheLastPositionOnTheServer() {
        signIn()
        val presenter = reader(stories.getStoryOverview(103).blockingGet(), "1031")
        val size = stories.getNovelChapterById(1031).blockingGet().balloons.size

        presenter.finishReading(true)

        assertEquals(1, calls.count { it.first == "onChapterEnd" })
        val marker = stories.getStoryOverview(103).blockingGet().marker
        assertEquals(1031, marker.chapterId)
        // The marker must point at chapter 1031, at a position equal to the chapter's number of
        // balloons.
        assertEquals(size, marker.position)
    }

    @Test
    fun aPaidChoiceSpendsItsStarsAndTakesItsRoute() {
        signIn()
        val story = stories.getStoryBySlug("ng-104").blockingGet()
        val presenter = reader(story, "nc-104-1")
        val blue = openQuestion(presenter).choices.first { it.id == "ch-104-blue" }
        assertTrue(presenter.canSelectChoice(args("showChoiceDialog")[1] as Question, blue, false))

        presenter.selectChoice(blue, 1)

        // After the choice, the stored profile must total 40 stars.
        assertEquals(40, AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars())
        // The route now holds the first chapter followed by the blue branch's chapter.
        assertEquals(listOf("nc-104-1", "nc-104-2b"), stories.listChapters(story, false).blockingGet().map { it.uuid })
        assertEquals(1, calls.count { it.first == "showChapter" })
    }

    @Test
    fun aChoiceDearerThanTheStarsLeftIsNotOffered() {
        signIn()
        stories.getChapterBonus(1013).blockingGet() // 30 of the 50 stars
        stories.getChapterSummary("cc-102-2b").blockingGet() // 20 more: none left
        // Saves the refreshed user so the stored profile carries the spent stars before the reader
        // is built.
        AppContainer.accountApi().updateAccount(AppContainer.accountApi().fetchCurrentUser().blockingGet(), false)
        val presenter = reader(stories.getStoryBySlug("ng-104").blockingGet(), "nc-104-1")
        val question = openQuestion(presenter)

        // With no stars left, the blue choice is refused and showChoiceResult is called once.
        assertFalse(presenter.canSelectChoice(question, question.choices.first { it.id == "ch-104-blue" }, false))
        assertEquals(1, calls.count { it.first == "showChoiceResult" })
    }
}
