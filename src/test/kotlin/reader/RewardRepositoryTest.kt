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
import vn.braronex.app.peep.api.entity.DetailedChapter

/** D3 Comic reader: a chapter handed over by the cover is loaded and shown page by page. */
@RunWith(RobolectricTestRunner::class)
class RewardRepositoryTest {

    private val calls = ArrayList<Pair<String, Array<Any?>>>()

    /** The comic reader screen, recording every call (name -> arguments). */
    private val view = Proxy.newProxyInstance(ContentRepository::class.java.classLoader, arrayOf(ContentRepository::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as ContentRepository

    @Test
    fun anOpenedComicChapterShowsItsPages() {
        val repository = AppContainer.accountApi() as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
        val stories = AppContainer.storyApi()
        // As ReadingComicStoryFragment starts it and then takes the cover's chapter (onChapterAction).
        val presenter = RewardRepository(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.loadStory(stories.getStoryOverview(105).blockingGet())

        presenter.openChapter(stories.getChapterDetailById(1052).blockingGet())

        val shown = calls.last { it.first == "showComicChapter" }.second[0] as DetailedChapter
        assertEquals(1052, shown.id)
        assertEquals(5, shown.contents.size)
    }
}
