package zr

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
import reader.unlockChapterWithStars
import vn.braronex.app.peep.api.entity.DetailedChapter

/** D4 Webtoon reader: the cover's chapter becomes the strip; reaching its end fetches the next chapter, which the finish page's hand-on appends. */
@RunWith(RobolectricTestRunner::class)
class WebToonPresenterImplTest {

    private val calls = ArrayList<Pair<String, Array<Any?>>>()

    /** The webtoon reader screen, recording every call (name -> arguments). */
    private val view = Proxy.newProxyInstance(WebToonView::class.java.classLoader, arrayOf(WebToonView::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as WebToonView

    private fun args(name: String) = calls.last { it.first == name }.second

    @Test
    fun theStripShowsTheChapterAndItsFinishPageAppendsTheNextOne() {
        val repository = AppContainer.accountApi() as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
        val stories = AppContainer.storyApi()
        // As ReadingWebToonFragment starts it and then takes the cover's chapter (onChapterAction).
        val presenter = WebToonPresenterImpl(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.loadStory(stories.getStoryOverview(107).blockingGet())

        presenter.requestChapterList(stories.getChapterDetailById(1071).blockingGet())
        assertEquals(1071, (args("resetChapter")[0] as DetailedChapter).id)
        assertEquals(7, args("setMaxProgress")[0])

        // Chapter 2 was bought, as the cover's read-method dialog does: it is prefetched with its pages.
        stories.unlockChapterWithStars(1072).blockingGet()
        presenter.prefetchNextChapter()
        // The chapter read stays (its finish page gets it) until the finish page hands the next one on.
        assertTrue(calls.none { it.first == "showNextChapter" })
        assertEquals(1071, presenter.currentChapter!!.id)

        presenter.showChapterDetail(stories.getChapterDetailById(1072).blockingGet())
        assertEquals(1072, (args("showNextChapter")[0] as DetailedChapter).id)
        assertEquals(2, args("setChapterTitle")[1])
    }
}
