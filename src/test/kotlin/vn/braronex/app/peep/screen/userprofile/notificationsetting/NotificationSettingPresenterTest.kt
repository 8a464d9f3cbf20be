/*
 * Checks how NotificationSettingPresenter handles a refused settings change without a real screen:
 * the view is a dynamic proxy that records each call's name and arguments. presenter() stores a
 * fresh account and keeps its token. serverSettings reads the server's push settings over plain
 * HTTP with that token, bypassing the app's repositories. The test then overwrites the stored
 * access token, requests a change, and expects a recorded showError call and unchanged server
 * settings.
 */
package vn.braronex.app.peep.screen.userprofile.notificationsetting

import app.prefs.BaseSession
import app.AppContainer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestApp
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL

/** Push settings: a change the server refuses (PATCH me/push_settings) shows the error and changes nothing. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingPresenterTest {
    /**
     * Every call the presenter makes on the view, in order, as a method name and its argument
     * list.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * presenter() sets this, so it must run before serverSettings; a lateinit read before then
     * throws. Because the token is held here, serverSettings keeps using the valid one after the
     * stored token is replaced.
     */
    private lateinit var token: String

    private fun presenter(): NotificationSettingPresenter {
        // The presenters reach the app's own repositories (AppContainer), made once and kept with their own settings.
        val accounts = AppContainer.accountApi()
        val user = accounts.fetchCurrentAccount().blockingGet()
        accounts.updateAccount(user, false)
        token = user.tokens.accessToken!!
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationSettingView::class.java)) { _, m, args ->
            calls.add(m.name to (args?.toList() ?: emptyList()))
            // Methods that return primitive boolean or int need a non-null value, or unboxing the
            // proxy's result fails. Every other method gets null.
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as NotificationSettingView
        return NotificationSettingPresenter(RuntimeEnvironment.getApplication()).apply { attachView(view) }
    }

    private fun serverSettings(): JsonObject {
        val c = URL(TestApp.backendUrl + "me/push_settings").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Token $token")
        // Only the push_settings object is kept, so the before/after check compares the
        // JsonObjects of those fields for equality.
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("push_settings")
    }

    @Test
    fun aRefusedTokenShowsTheErrorAndChangesNothing() {
        val p = presenter()
        val before = serverSettings()
        (AppContainer.accountApi() as BaseSession).settings.getPrefs().preferences.edit().putString("access_token", "wrong-token").commit()
        // Discards the calls made while attaching, so any showError recorded can only come from
        // the update.
        calls.clear()
        // Flipping admin means an accepted request would have changed the server's settings, which
        // makes the unchanged comparison meaningful.
        p.updateSettings(!before.get("admin").asBoolean, true, true)
        assertTrue(calls.any { it.first == "showError" })
        assertEquals(before, serverSettings())
    }
}
