/*
 * Drives ReadingPresenter the way the finish page does, with a proxy ReaderView that records every
 * call and its arguments. signIn copies the account's access token into the story client's
 * settings. The test then sets story 101, sets chapter 1011, and calls getData, and it inspects
 * the last showFinishContent arguments. Three like taps and one send must then raise the server's
 * like count by exactly three.
 */
package reader

import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.api.entity.ChapterBaseContent
import vn.braronex.app.peep.api.entity.DetailedChapter

/** D5 Chapter finish (non-branch): the finish page shows the chapter's after-reading content and sends its likes. */
@RunWith(RobolectricTestRunner::class)
class ReadingPresenterTest {

    /**
     * Each entry pairs a method name with its arguments, or with an empty array when there are
     * none.
     */
    private val calls = ArrayList<Pair<String, Array<Any?>>>()

    /** The finish page, recording every call (name -> arguments). */
    private val view = Proxy.newProxyInstance(ReaderView::class.java.classLoader, arrayOf(ReaderView::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as ReaderView

    /**
     * Returns the newest call with that name and throws NoSuchElementException if the view never
     * got it.
     */
    private fun args(name: String) = calls.last { it.first == name }.second

    private fun signIn() {
        val repository = AppContainer.accountApi() as AppRepository
        // The account and story clients keep separate settings, which is why the token is copied
        // on the next line.
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
    }

    @Test
    fun theFinishPageShowsTheChapterContentAndSendsTheLikesTapped() {
        signIn()
        val stories = AppContainer.storyApi()
        val chapter = stories.getChapterDetailById(1011).blockingGet()
        val likesBefore = stories.getUserRelatedContent(chapter.uuid).blockingGet().numLikes
        // As ReadingFinishFragment starts it from the activity's extras.
        val presenter = ReadingPresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.setStory(stories.getStoryOverview(101).blockingGet())
        presenter.setChapter(chapter)
        presenter.getData()

        val shown = args("showFinishContent")
        // the next-chapter row offers the chapter after the one read
        assertEquals(1012, (shown[2] as DetailedChapter).id)
        assertEquals("Thank you for reading chapter 1!", (shown[3] as ChapterBaseContent).authorMessage)

        repeat(3) { presenter.onLikeClick() }
        presenter.sendLikes()

        // Three taps sent with one sendLikes raise the count by three, for example 7 to 10.
        assertEquals(likesBefore + 3, stories.getUserRelatedContent(chapter.uuid).blockingGet().numLikes)
    }
}
