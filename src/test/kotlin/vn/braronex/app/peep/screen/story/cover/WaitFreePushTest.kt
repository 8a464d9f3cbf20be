package vn.braronex.app.peep.screen.story.cover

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

/** C4 Wait-free notifications: the cover's push switch turns the wait-free reminder off and on again on the server. */
@RunWith(RobolectricTestRunner::class)
class WaitFreePushTest {

    private val calls = mutableListOf<String>()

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

    private fun coverOf(storyId: Int): StoryCoverPresenter {
        val repository = AppContainer.accountApi as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
        val presenter = StoryCoverPresenter(RuntimeEnvironment.getApplication())
        presenter.story = AppContainer.storyApi().getStoryOverview(storyId).blockingGet()
        presenter.attachView(screen())
        return presenter
    }

    @Test
    fun theSwitchTurnsTheReminderOffThenOnAgain() {
        val presenter = coverOf(101)
        presenter.hideKeyboard()
        assertEquals(false, presenter.bulkState?.pushAvailable)

        presenter.isBusy = false
        calls.clear()
        presenter.hideKeyboard()
        assertEquals(true, presenter.bulkState?.pushAvailable)
        assertTrue(calls.contains("setPurchased"))
    }
}
