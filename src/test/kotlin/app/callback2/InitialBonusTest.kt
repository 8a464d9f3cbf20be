package app.callback2

import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.screen.toppage.TopPageItem
import java.lang.reflect.Proxy
import testsupport.Sessions

/** A12 Initial-bonus toast: the manga tab, first shown to a new user, claims the initial bonus (HomePresenter.onTabShown). */
@RunWith(RobolectricTestRunner::class)
class InitialBonusTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
    }

    private val croutons = ArrayList<Any?>()
    private val screen = Proxy.newProxyInstance(HomeView::class.java.classLoader, arrayOf(HomeView::class.java)) { _, method, args ->
        if (method.name == "showInitialBonusCrouton") croutons.add(args[0])
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as HomeView

    private fun newUserAtHome(): HomePresenter {
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
        return HomePresenter(RuntimeEnvironment.getApplication()).apply { attachView(screen) }
    }

    private fun freeStars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.free

    @Test
    fun theMangaTabGivesANewUserTheInitialBonusWithItsToast() {
        val presenter = newUserAtHome()
        val before = freeStars()

        presenter.onTabShown(TopPageItem.Manga)

        assertEquals(1, croutons.size)
        assertEquals(before + 30, freeStars())
    }

    @Test
    fun theInitialBonusIsGivenOnlyOnce() {
        val presenter = newUserAtHome()
        presenter.onTabShown(TopPageItem.Manga)
        val after = freeStars()

        presenter.onTabShown(TopPageItem.Manga)

        assertEquals(1, croutons.size)
        assertEquals(after, freeStars())
    }
}
