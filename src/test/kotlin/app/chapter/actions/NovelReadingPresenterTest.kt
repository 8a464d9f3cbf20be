/*
 * Tests NovelReadingPresenter unlocking the next branch-novel chapter with stars, against a
 * recording FinishScreen proxy. signIn registers an account and copies its token into the shared
 * story client so both repositories act for one reader. finishPage then gives the presenter story
 * "ng-104" and the note and detail of chapter "nc-104-1". Each test checks the server state after
 * unlockByCoin, not only the view: isOpen counts a chapter as readable when its fetched detail has
 * balloons.
 */
package app.chapter.actions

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

/** D7 Branch novel finish: the next chapter is unlocked with stars from the finish page, or refused when short. */
@RunWith(RobolectricTestRunner::class)
class NovelReadingPresenterTest {

    /**
     * Calls as method name and argument array; never cleared, so reads use the latest match.
     */
    private val calls = ArrayList<Pair<String, Array<Any?>>>()

    /** The finish page, recording every call (name -> arguments). */
    private val view = Proxy.newProxyInstance(FinishScreen::class.java.classLoader, arrayOf(FinishScreen::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        // Boolean and int returns need defaults, since a proxy returning null for a primitive
        // throws NullPointerException.
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as FinishScreen

    /**
     * A getter, so each use reads AppContainer again rather than keeping one client.
     */
    private val stories get() = AppContainer.storyApi()

    /**
     * Must precede finishPage, whose story and chapter fetches go through the story client that
     * gets the token here.
     */
    private fun signIn() {
        val repository = AppContainer.accountApi() as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
    }

    /** The finish page of the first chapter, as BranchNovelReadingFinishActivity.loadData starts it. */
    private fun finishPage(): NovelReadingPresenter {
        val presenter = NovelReadingPresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.setStory(stories.getStoryBySlug("ng-104").blockingGet())
        presenter.setChapters(stories.getChapterNote("nc-104-1").blockingGet(), stories.getNovelChapterBySlug("nc-104-1").blockingGet())
        return presenter
    }

    /**
     * A locked chapter comes back without balloons, so a non-empty list means it can be read.
     */
    private fun isOpen(uuid: String) = stories.getNovelChapterBySlug(uuid).blockingGet().balloons.isNotEmpty()

    @Test
    fun unlockingTheNextChapterWithStarsOpensIt() {
        signIn()
        val presenter = finishPage()
        assertTrue(!isOpen("nc-104-2a"))

        presenter.unlockByCoin(stories.getChapterNote("nc-104-2a").blockingGet())

        assertTrue(isOpen("nc-104-2a"))
        // Worked numbers: the reader starts with 50 stars (as the second test's comments count
        // them), the unlock spends 20, and 30 remain.
        assertEquals(30, AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars())
    }

    @Test
    fun aNextChapterDearerThanTheStarsLeftShowsTheShortageAndStaysLocked() {
        signIn()
        stories.getChapterBonus(1013).blockingGet() // 30 of the 50 stars
        stories.getChapterSummary("cc-102-2b").blockingGet() // the other 20
        // Stores the refreshed account so the presenter sees 0 stars left, not the 50 held before
        // the purchases above.
        AppContainer.accountApi().updateAccount(AppContainer.accountApi().fetchCurrentUser().blockingGet(), false)
        val presenter = finishPage()

        presenter.unlockByCoin(stories.getChapterNote("nc-104-2a").blockingGet())

        // Argument index 3 is 20, which equals both the chapter's 20-star price and the shortfall
        // from 0 stars.
        assertEquals(20, calls.last { it.first == "showInsufficientStars" }.second[3])
        assertTrue(!isOpen("nc-104-2a"))
    }
}
