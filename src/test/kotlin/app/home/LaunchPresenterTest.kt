package app.home

import org.junit.Before
import org.robolectric.RuntimeEnvironment
import app.AppContainer
import app.model.PushSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Sessions

/** A1 launch & session bootstrap, A2 notification permission result. */
@RunWith(RobolectricTestRunner::class)
class LaunchPresenterTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
    }

    /** Records what the splash screen is asked to show. */
    private class SplashView : LaunchScreen {
        var splash: Any? = null
        var finished = 0
        var mainScreens = 0
        var banners = 0
        val messages = ArrayList<String>()
        override fun setSplashImage(path: Any?) { splash = path }
        override fun showMainScreen() { mainScreens++ }
        override fun finishLaunch() { finished++ }
        override fun showBannerAd() { banners++ }
        override fun showLoading() {}
        override fun getLayoutId(): Int = 0
        override fun isReady(): Boolean = true
        override fun hideLoading() {}
        override fun showMessage(message: String) { messages.add(message) }
        override fun showEmptyState() {}
    }

    private fun presenter(view: SplashView): LaunchPresenter {
        val presenter = LaunchPresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        return presenter
    }

    @Test
    fun newUserIsRegisteredBoundAndMainScreenFollowsTheThirdStep() {
        val view = SplashView()
        val presenter = presenter(view)
        assertEquals(1, view.finished)
        assertNotNull(view.splash)

        presenter.getData()

        // registered: tokens stored, the cached account reads back from GET me
        val api = AppContainer.accountApi()
        assertTrue(api.isReviewed())
        val me = api.fetchCurrentUser().blockingGet()
        assertEquals(me.userId, api.getAccount()!!.userId)
        // push settings were fetched and stored by bindUser
        assertNotNull(api.getPurchase())
        // push settings and bonus map each counted; the main screen waits for the third step
        assertEquals(2, presenter.showCount)
        assertEquals(0, view.mainScreens)
        presenter.checkAdAndProceed()
        assertEquals(1, view.mainScreens)
        assertTrue(view.messages.isEmpty())
    }

    @Test
    fun returningUserIsReadWithItsTokenNotRegisteredAgain() {
        val api = AppContainer.accountApi()
        val existing = api.fetchCurrentAccount().blockingGet()
        api.updateAccount(existing, false)
        val view = SplashView()

        presenter(view).getData()

        assertEquals(existing.userId, api.getAccount()!!.userId)
        assertEquals(existing.userId, api.fetchCurrentUser().blockingGet().userId)
        assertTrue(view.messages.isEmpty())
    }

    @Test
    fun returningUserWhoseTokenIsRefusedGetsTheRetryMessageNotTheMainScreen() {
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
        api.clearAccessToken()
        val view = SplashView()
        val presenter = presenter(view)

        presenter.getData()

        assertEquals(1, view.messages.size)
        assertEquals(0, presenter.showCount)
        assertEquals(0, view.mainScreens)
    }

    @Test
    fun permissionResultEqualToTheStoredSettingWritesNothing() {
        val view = SplashView()
        val presenter = presenter(view)
        presenter.getData()
        val api = AppContainer.accountApi()
        val server = api.fetchPushSettings().blockingGet().settings!!
        // the local copy says the opposite of the server, so a write would be visible there
        api.setPurchaseResult(PushSetting(server.admin == true, server.peepRecovery == true, server.storyUpdates != true, server.waitFree == true))

        presenter.updateTracking(server.storyUpdates != true)

        assertEquals(server.storyUpdates, api.fetchPushSettings().blockingGet().settings!!.storyUpdates)
        assertEquals(1, view.banners)
    }
}
