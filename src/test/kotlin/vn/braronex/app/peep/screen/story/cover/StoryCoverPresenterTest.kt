package vn.braronex.app.peep.screen.story.cover

import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** C3 Unlock & read a chapter: the cover presenter buys a locked chapter the reader can pay for. */
@RunWith(RobolectricTestRunner::class)
class StoryCoverPresenterTest {

    private val calls = mutableListOf<String>()

    /** A cover screen that records the names of the calls it gets. */
    private fun screen(): StoryCoverScreen = Proxy.newProxyInstance(
        StoryCoverScreen::class.java.classLoader, arrayOf(StoryCoverScreen::class.java)
    ) { _, method, _ ->
        calls.add(method.name)
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as StoryCoverScreen

    /** Signs a new user in through the app's own (process-wide) repositories. */
    private fun signIn() {
        val repository = AppContainer.accountApi as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
    }

    @Test
    fun buyingALockedChapterOpensItOnTheServer() {
        signIn()
        val stories = AppContainer.storyApi()
        val presenter = StoryCoverPresenter(RuntimeEnvironment.getApplication())
        presenter.story = stories.getStoryOverview(108).blockingGet()
        presenter.attachView(screen())
        assertTrue(stories.getChapterDetailById(1082).blockingGet().contents.isEmpty())

        presenter.showChapterDetail(stories.getChapterDetailById(1082).blockingGet())

        assertFalse(calls.contains("showNotEnoughStars"))
        assertTrue(stories.getChapterDetailById(1082).blockingGet().contents.isNotEmpty())
    }
}
