package vn.braronex.app.peep.screen.evrenix

import android.content.Intent
import android.net.Uri
import app.AppContainer
import app.callbacks.AppSettings
import app.prefs.BaseSession
import appcontext.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * I4 Direct VIEW link to the offerwall / gacha web page: the page of the link opens, signed for the
 * reader who follows it.
 */
@RunWith(RobolectricTestRunner::class)
class EvreNixActivityTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun registeredReader() {
        val field = BaseSession::class.java.getDeclaredField("settings\$delegate")
        field.isAccessible = true
        for (repo in listOf(AppContainer.accountApi(), AppContainer.storyApi(), AppContainer.questApi())) {
            if (repo is BaseSession) field.set(repo, lazy { AppSettings(AppContextHolder.appContext) })
        }
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @Test
    fun anOfferwallLinkOpensItsPageForTheSameReader() {
        val api = AppContainer.accountApi()
        val reader = api.fetchCurrentUser().blockingGet().id
        val readerToken = AppSettings(RuntimeEnvironment.getApplication()).accessToken!!
        val intent = Intent(RuntimeEnvironment.getApplication(), EvreNixActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://service.example/offerwall?site=7"))

        val screen = Robolectric.buildActivity(EvreNixActivity::class.java, intent).setup().get()

        val page = Uri.parse(shadowOf(screen.vWebView).lastLoadedUrl)
        assertEquals("/offerwall", page.path)
        assertEquals("7", page.getQueryParameter("site"))
        assertTrue(page.getQueryParameters("token").contains(readerToken))
        assertEquals(reader, api.fetchCurrentUser().blockingGet().id)
    }
}
