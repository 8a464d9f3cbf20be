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
import vn.braronex.app.peep.api.dto.PushSettingDTO
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL

/** Push settings: read (GET me/push_settings) and change (PATCH me/push_settings). */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingPresenterTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private lateinit var token: String

    private fun presenter(): NotificationSettingPresenter {
        // The presenters reach the app's own repositories (AppContainer), made once and kept with their own settings.
        val accounts = AppContainer.accountApi()
        val user = accounts.fetchCurrentAccount().blockingGet()
        accounts.updateAccount(user, false)
        token = user.tokens.accessToken!!
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationSettingView::class.java)) { _, m, args ->
            calls.add(m.name to (args?.toList() ?: emptyList()))
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as NotificationSettingView
        return NotificationSettingPresenter(RuntimeEnvironment.getApplication()).apply { attachView(view) }
    }

    private fun serverSettings(): JsonObject {
        val c = URL(TestApp.backendUrl + "me/push_settings").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Token $token")
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("push_settings")
    }

    @Test
    fun loadSettingsShowsTheServerSettings() {
        val p = presenter()
        p.loadSettings()
        val shown = calls.last { it.first == "showSettings" }.second[0] as PushSettingDTO
        val server = serverSettings()
        assertEquals(server.get("admin").asBoolean, shown.admin)
        assertEquals(server.get("story_updates").asBoolean, shown.storyUpdates)
        assertEquals(server.get("wait_free").asBoolean, shown.waitFree)
    }

    @Test
    fun updateSettingsChangesTheServerSettingsAndReadsBack() {
        val p = presenter()
        p.updateSettings(false, true, false)
        val server = serverSettings()
        assertEquals(false, server.get("admin").asBoolean)
        assertEquals(true, server.get("story_updates").asBoolean)
        assertEquals(false, server.get("wait_free").asBoolean)
        p.updateSettings(true, false, true)
        calls.clear()
        p.loadSettings()
        val shown = calls.last { it.first == "showSettings" }.second[0] as PushSettingDTO
        assertEquals(PushSettingDTO(true, true, false, true), shown) // peep_recovery keeps its value
    }

    @Test
    fun aRefusedTokenShowsTheErrorAndChangesNothing() {
        val p = presenter()
        val before = serverSettings()
        (AppContainer.accountApi() as BaseSession).settings.getPrefs().preferences.edit().putString("access_token", "wrong-token").commit()
        calls.clear()
        p.updateSettings(!before.get("admin").asBoolean, true, true)
        assertTrue(calls.any { it.first == "showError" })
        assertEquals(before, serverSettings())
    }
}
