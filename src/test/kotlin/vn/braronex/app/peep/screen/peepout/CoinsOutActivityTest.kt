/*
 * Opens the coin shortage store with a story, a shortfall of 20, an option and a store location.
 * It then checks the URL the store loads and the events that were logged. A Timber tree catches
 * the events and keeps only those tagged Firebase-Event. Opening the same intent twice shows that
 * the daily unique event is logged on the first open only.
 */
package vn.braronex.app.peep.screen.peepout

import android.content.Intent
import android.net.Uri
import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * F5 Coins shortage store: the store page loads with the opener's location, option and shortfall,
 * and the shortage is logged, the `_uu` event once a day.
 */
@RunWith(RobolectricTestRunner::class)
class CoinsOutActivityTest {

    private val events = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Keeps the word after "Event: " up to the next space. For example, the message
            // "Event: not_enough_star x" adds "not_enough_star".
            if (tag == "Firebase-Event") events += message.substringAfter("Event: ").substringBefore(" ")
        }
    }

    /**
     * Removing the tree after each test stops later tests from adding entries to a list that
     * belongs to a finished test instance.
     */
    @After
    fun uproot() = Timber.uproot(tree)

    private fun shortageIntent(option: String): Intent {
        val repository = AppRepository()
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        val stories = AppContainer.storyApi() as StoryApiClient
        // The story client gets the new account's access token in its own prefs before the story
        // is fetched through it.
        stories.settings.prefs.put("access_token", repository.settings.accessToken)
        Timber.plant(tree)
        return Intent(RuntimeEnvironment.getApplication(), CoinsOutActivity::class.java)
            .putExtra("story", stories.getStoryById(105).blockingGet())
            .putExtra("coins_to_finish", 20)
            .putExtra("option", option)
            .putExtra("location_store", "cover")
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(CoinsOutActivity::class.java, intent).setup().get()

    @Test
    fun aStarShortageOpensTheStoreWithTheShortfallAndLogsTheUniqueEventOncePerDay() {
        val intent = shortageIntent("star不足")
        val activity = open(intent)
        // The store fragment's WebView URL carries the intent extras as the query parameters
        // location, option and coins_to_finish.
        val page = Uri.parse(shadowOf(activity.storeFragment!!.webView).lastLoadedUrl)
        assertEquals(listOf("cover", "star不足", "20"), listOf("location", "option", "coins_to_finish").map { page.getQueryParameter(it) })
        open(intent)
        assertEquals(listOf("not_enough_star", "not_enough_star_uu", "not_enough_star"), events)
    }

    @Test
    fun anAllCoinsShortageLogsItsUniqueEventOncePerDayToo() {
        val intent = shortageIntent("全不足")
        open(intent)
        open(intent)
        assertEquals(listOf("not_enough_allcoins", "not_enough_allcoins_uu", "not_enough_allcoins"), events)
    }
}
