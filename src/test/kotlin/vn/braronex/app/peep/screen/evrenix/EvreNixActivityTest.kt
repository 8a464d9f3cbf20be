/*
 * Robolectric tests start EvreNixActivity, either with a "url" extra or as a VIEW intent carrying
 * a data URI. They parse the WebView's last loaded URL with Uri to check its path and query
 * parameters. The token checks compare against AppSettings.accessToken, the token stored when
 * @Before registered the session. The link test calls the WebView client's
 * shouldOverrideUrlLoading directly and reads each intent it starts.
 */
package vn.braronex.app.peep.screen.evrenix

import android.content.Intent
import android.net.Uri
import app.AppContainer
import app.callbacks.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Sessions

/**
 * G5 Gacha web page: the page opens signed with the reader's token; a mailto link on it goes to the mail app.
 * I4 Direct VIEW link to the offerwall page: the page of the link opens, signed for the reader who follows it.
 */
@RunWith(RobolectricTestRunner::class)
class EvreNixActivityTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun open(url: String): EvreNixActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(EvreNixActivity::class.java, Intent(app, EvreNixActivity::class.java).putExtra("url", url))
            .setup().get()
    }

    @Test
    fun theGachaPageOpensWithTheReadersToken() {
        val activity = open("https://pages.app.example/story/gacha?uid=gacha-108")

        // The page's path and uid come through unchanged, with a token parameter added.
        val loaded = Uri.parse(shadowOf(activity.vWebView).lastLoadedUrl)
        assertEquals("/story/gacha", loaded.path)
        assertEquals("gacha-108", loaded.getQueryParameter("uid"))
        val token = AppSettings(activity).accessToken!!
        assertEquals(token, loaded.getQueryParameter("token"))
    }

    @Test
    fun aMailtoOrPhoneLinkOnThePageOpensTheMailAppOrTheDialler() {
        val activity = open("https://pages.app.example/story/gacha?uid=gacha-108")

        // Called directly on the client rather than through a page load.
        shadowOf(activity.vWebView).webViewClient.shouldOverrideUrlLoading(activity.vWebView, "mailto:support@app.example")

        // nextStartedActivity is consumed in order, so the mail intent must be read before the
        // dial link is tried.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@app.example", mail.dataString)

        shadowOf(activity.vWebView).webViewClient.shouldOverrideUrlLoading(activity.vWebView, "tel:0312345678")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0312345678", dial.dataString)
    }

    @Test
    fun anOfferwallLinkOpensItsPageForTheSameReader() {
        val api = AppContainer.accountApi()
        val reader = api.fetchCurrentUser().blockingGet().id
        // Read before the screen opens, so it is the token of the reader who follows the link.
        val readerToken = AppSettings(RuntimeEnvironment.getApplication()).accessToken!!
        val intent = Intent(RuntimeEnvironment.getApplication(), EvreNixActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://service.example/offerwall?site=7"))

        val screen = Robolectric.buildActivity(EvreNixActivity::class.java, intent).setup().get()

        val page = Uri.parse(shadowOf(screen.vWebView).lastLoadedUrl)
        assertEquals("/offerwall", page.path)
        assertEquals("7", page.getQueryParameter("site"))
        // contains accepts the token among several token parameters, not only as the sole one.
        assertTrue(page.getQueryParameters("token").contains(readerToken))
        // The same user id after opening shows the link did not switch accounts.
        assertEquals(reader, api.fetchCurrentUser().blockingGet().id)
    }
}
