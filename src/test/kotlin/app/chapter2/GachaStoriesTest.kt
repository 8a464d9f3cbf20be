package app.chapter2

import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.api.entity.GachaStory
import vn.braronex.app.peep.api.entity.Story

/** C6 Gacha stories tab: the cover's gacha tab lists the story's gachas and toggles a gacha's release push. */
@RunWith(RobolectricTestRunner::class)
class GachaStoriesTest {

    private class GachaTab : StoryCallback {
        val shown = mutableListOf<List<GachaStory>>()
        override fun showGachaStories(story: Story, items: ArrayList<GachaStory>) { shown.add(items.toList()) }
        override fun openGachaUrl(gachaUrl: String) {}
        override fun openStory(story: Story) {}
        override fun showLoading() {}
        override fun getLayoutId(): Int = 0
        override fun isReady(): Boolean = true
        override fun hideLoading() {}
        override fun showMessage(message: String) {}
        override fun showEmptyState() {}
    }

    @Test
    fun theGachaTabListsTheGachaAndTurnsItsPushOn() {
        val repository = AppRepository()
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        val stories = AppContainer.storyApi() as StoryApiClient
        stories.settings.prefs.put("access_token", repository.settings.accessToken)
        val presenter = StoryCoverPresenter(RuntimeEnvironment.getApplication())
        val tab = GachaTab()
        presenter.attachView(tab)

        presenter.loadGachaStories(stories.getStoryById(108).blockingGet())
        val gacha = tab.shown.last().single()
        assertEquals("gacha-108", gacha.uid)
        assertEquals(2, gacha.premiumStories.size)
        assertEquals(1, gacha.numTickets)
        assertFalse(gacha.unpublishedInfo!!.isPushEnabled)

        presenter.togglePush(gacha)
        assertTrue(tab.shown.last().single().unpublishedInfo!!.isPushEnabled)
    }
}
