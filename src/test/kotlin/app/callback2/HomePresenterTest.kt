package app.callback2

import app.AppContainer
import app.model.ContinueReadingInfo
import app.model.GenreRecommend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import testsupport.Sessions

/**
 * The panels of a home start (HomePresenter.reload): A11 login bonus, then A10 the new-user
 * recommend sheet, then A9 the continue-reading modal.
 */
@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
    }

    /** A HomeView that records every call (name -> arguments). */
    private val calls = ArrayList<Pair<String, Array<Any?>>>()
    private val view = Proxy.newProxyInstance(HomeView::class.java.classLoader, arrayOf(HomeView::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as HomeView

    private fun count(name: String) = calls.count { it.first == name }
    private fun args(name: String) = calls.last { it.first == name }.second

    /** A registered user with the bonus map stored, as the splash leaves them. */
    private fun homeStart(): HomePresenter {
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
        api.saveBonusMapDetail(api.fetchBonusMap().blockingGet().bonusMapDetailDTO!!)
        val presenter = HomePresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        return presenter
    }

    private fun freeStarsOnServer() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.free

    @Test
    fun loginBonusIsGivenAndItsPanelShown() {
        val presenter = homeStart()
        val before = freeStarsOnServer()

        presenter.reload()

        assertEquals(1, count("showLoginBonus"))
        assertEquals(before + 5, freeStarsOnServer())
    }

    @Test
    fun loginBonusIsNotGivenTwiceADay() {
        val presenter = homeStart()
        presenter.reload()
        val after = freeStarsOnServer()

        presenter.reload()

        assertEquals(1, count("showLoginBonus"))
        assertEquals(after, freeStarsOnServer())
    }

    @Test
    fun closingTheLoginBonusShowsTheNewUserRecommendSheetOnce() {
        val presenter = homeStart()
        presenter.reload()

        presenter.onLoginBonusClosed(false)

        @Suppress("UNCHECKED_CAST")
        val genres = args("showRecommend")[0] as ArrayList<GenreRecommend>
        assertEquals("Start here", genres[0].title)
        assertTrue(args("showRecommend")[3] as Boolean)
        assertFalse(AppContainer.accountApi().isFirstRun())
    }

    @Test
    fun continueReadingOffersTheLastStoryRead() {
        val presenter = homeStart()
        AppContainer.storyApi().getChapterDetailById(1051).blockingGet()
        AppContainer.accountApi().refreshAccount() // the recommend sheet was already shown

        presenter.onHomeContentsLoaded()

        assertEquals(105, (args("showContinueReading")[0] as ContinueReadingInfo).storyId)
        assertEquals(0, count("showRecommend"))
    }
}
