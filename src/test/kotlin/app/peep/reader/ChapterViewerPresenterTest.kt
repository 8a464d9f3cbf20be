/*
 * Tests ChapterViewerPresenter buying premium balloons and answering a chapter's question, against
 * a recording ResultHandler proxy. signIn registers an account and shares its token with the story
 * client. reader attaches the view, loads the story and then shows the chapter, the order the
 * cover uses. Tests drive the presenter through the same callbacks the screen would use, replaying
 * the arguments logged by the proxy, and check the result on the server by fetching the chapter
 * again.
 */
package app.peep.reader

import app.AppContainer
import app.balloon.BalloonType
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
import reader.ResultHandler
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story

/** D1 Chat-balloon reader: premium balloons bought and choices answered from the reader. */
@RunWith(RobolectricTestRunner::class)
class ChapterViewerPresenterTest {

    /**
     * Name and arguments of each view call, in order; never cleared, so args() reads the latest
     * call.
     */
    private val calls = ArrayList<Pair<String, Array<Any?>>>()

    /** The reader screen, recording every call (name -> arguments). */
    private val view = Proxy.newProxyInstance(ResultHandler::class.java.classLoader, arrayOf(ResultHandler::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        // Primitive returns need non-null defaults; an ArrayList-returning method gets an empty
        // list, whose element type is not checked at runtime.
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.util.ArrayList::class.java -> ArrayList<Int>()
            else -> null
        }
    } as ResultHandler

    /**
     * Arguments of the latest call with that name; throws NoSuchElementException if the view never
     * got it.
     */
    private fun args(name: String) = calls.last { it.first == name }.second
    private val stories get() = AppContainer.storyApi()

    private fun signIn() {
        val repository = AppContainer.accountApi() as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
    }

    /** The reader as the cover leaves it: the story loaded, then the chapter handed over (onChapterAction). */
    private fun reader(story: Story, chapter: DetailedChapter): ChapterViewerPresenter {
        // attachView comes first so that anything loadStory or showChapter sends to the view is
        // recorded.
        val presenter = ChapterViewerPresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.loadStory(story)
        presenter.showChapter(chapter)
        return presenter
    }

    /**
     * first throws if the chapter holds no star-priced balloon.
     */
    private fun premiumBalloon(chapter: DetailedChapter): ChapterBalloon = chapter.balloons.first { it.requiresStars }

    private fun stars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()

    @Test
    fun aBoughtPremiumBalloonOpensItsTextOnTheServer() {
        signIn()
        // Spends stars on chapter 1014 so its balloons are served, the same call the shortage test
        // counts against the 50 stars.
        stories.getChapterBonus(1014).blockingGet()
        val chapter = stories.getChapterDetailById(1014).blockingGet()
        val presenter = reader(stories.getStoryOverview(101).blockingGet(), chapter)
        val balloon = premiumBalloon(chapter)
        // While locked, a premium balloon's text comes back empty.
        assertEquals("", balloon.message)
        // Read after the chapter purchase, so the difference below measures only the balloon.
        val before = stars()

        presenter.onBalloonClicked(BalloonType.TEXT, chapter.balloons.indexOf(balloon), balloon)
        val offer = args("openBalloon") // the buy dialog; its star row confirms
        // Replays the buy dialog's arguments (type, index, balloon, and the int it carries) into
        // onBalloonSelected, as tapping its star row does.
        presenter.onBalloonSelected(offer[0] as BalloonType, offer[1] as Int, offer[2] as ChapterBalloon, offer[3] as Int)

        // Worked numbers: the balloon costs 5, so before − 5 remain.
        assertEquals(before - 5, stars())
        assertEquals("the secret place", premiumBalloon(stories.getChapterDetailById(1014).blockingGet()).message)
    }

    @Test
    fun aPremiumBalloonDearerThanTheStarsLeftShowsTheShortageAndStaysLocked() {
        signIn()
        stories.getChapterBonus(1013).blockingGet() // 30 of the 50 stars
        stories.getChapterSummary("cc-102-2a").blockingGet() // the other 20
        stories.getChapterUnlock(1014).blockingGet() // rented by waiting
        // Stores the refreshed account so the presenter sees 0 stars, not the balance it had
        // before.
        AppContainer.accountApi().updateAccount(AppContainer.accountApi().fetchCurrentUser().blockingGet(), false)
        val chapter = stories.getChapterDetailById(1014).blockingGet()
        val presenter = reader(stories.getStoryOverview(101).blockingGet(), chapter)
        val balloon = premiumBalloon(chapter)

        presenter.onBalloonClicked(BalloonType.TEXT, chapter.balloons.indexOf(balloon), balloon)

        // Index 3 is 5: the 5-star balloon against 0 stars left.
        assertEquals(5, args("showStarShortage")[3])
        assertTrue(calls.none { it.first == "openBalloon" })
        // Fetched again so the check is on the server's copy, still locked and empty.
        assertEquals("", premiumBalloon(stories.getChapterDetailById(1014).blockingGet()).message)
    }

    @Test
    fun answeringTheChapterQuestionSavesTheChoiceAndEndsTheChapter() {
        signIn()
        val chapter = stories.getChapterNote("cc-102-1").blockingGet()
        val story = stories.getStoryBySlug("cs-102").blockingGet()
        val presenter = reader(story, chapter)
        // Advances one balloon at a time until the question opens; if it never opens, the loop
        // does not end and the test hangs.
        while (calls.none { it.first == "openQuestion" }) presenter.onBalloonAdvance(null)
        val question = args("openQuestion")[0] as Question
        val balloonId = args("openQuestion")[1] as Int

        // Picks choice "ch-102-go" and passes the balloon id the question was opened with.
        presenter.applyChoice(question.choices.first { it.id == "ch-102-go" }, balloonId)

        assertTrue(calls.any { it.first == "showChapterEnd" })
        // listChapters(story, false) returns the reader's route, so the saved choice shows up as
        // cc-102-2a following the first chapter.
        val route = stories.listChapters(story, false).blockingGet().map { it.uuid }
        assertEquals(listOf("cc-102-1", "cc-102-2a"), route)
    }
}
