package app.account

import app.AppContainer
import app.callbacks.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import testsupport.Sessions

/**
 * My Page's account and debug actions (StorePresenter): H13 reset account data, J2 switch API
 * server, J4 set the star / rental-ticket count.
 */
@RunWith(RobolectricTestRunner::class)
class StorePresenterDebugTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private val calls = ArrayList<Pair<String, List<Any?>>>()

    private fun presenter(): StorePresenter {
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoreScreen::class.java)) { _, m, args ->
            calls.add(m.name to (args?.toList() ?: emptyList()))
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as StoreScreen
        return StorePresenter(RuntimeEnvironment.getApplication()).apply { attachView(view) }
    }

    private fun me() = AppContainer.accountApi().fetchCurrentUser().blockingGet()

    @Test
    fun resetGivesTheAccountANewUsersStarsAndHistoryAgain() {
        AppContainer.storyApi().getChapterBonus(1013).blockingGet() // 30 of the 50 stars spent on a chapter
        AppContainer.storyApi().getChapterDetailById(1051).blockingGet() // and a chapter read
        assertEquals(20, me().profile.free)
        assertEquals(listOf(105, 101), AppContainer.storyApi().listStoriesByAuthor(0).blockingGet().map { it.id })

        presenter().loadChapterList()

        assertEquals(50, me().profile.free)
        assertTrue(AppContainer.storyApi().listStoriesByAuthor(0).blockingGet().isEmpty())
        assertTrue(calls.any { it.first == "hideLoading" })
    }

    @Test
    fun switchingTheServerSignsOutAndStoresTheNewApiUrl() {
        val session = AppSettings(RuntimeEnvironment.getApplication())
        assertTrue(!session.accessToken.isNullOrEmpty())

        presenter().onUrlClicked("staging.example")

        assertEquals("https://staging.example/api/", session.getPrefs().preferences.getString("api_url", ""))
        assertTrue(session.accessToken.isNullOrEmpty())
    }

    @Test
    fun settingTheStarCountReplacesTheBalance() {
        presenter().toggleLike(500, true)

        val stars = me().profile
        assertEquals(500, stars.totalStars())
        assertEquals(listOf(true), calls.last { it.first == "setLoading" }.second)
    }

    @Test
    fun settingTheRentalTicketCountReplacesTheTickets() {
        presenter().toggleLike(7, false)

        assertEquals(7, me().selectedIndex) // num_active_rental_tickets
    }
}
