/*
 * Tests profile editing through ProfileHeaderListener with a proxy view that records calls. It
 * checks that the fields are saved, that a blank name is refused, and that the star bonus is given
 * only once. presenter signs in an account through the shared AppContainer repository, keeps its
 * token, and attaches a proxy that logs each view method name. me then reads the account back from
 * the backend.
 */
package presenter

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

/** Edit profile (PATCH me/profile) through the profile screen's presenter. */
@RunWith(RobolectricTestRunner::class)
class ProfileHeaderListenerTest {
    /**
     * Names of the view methods the presenter called, in call order.
     */
    private val calls = mutableListOf<String>()
    private lateinit var token: String

    private fun presenter(): ProfileHeaderListener {
        // The presenters reach the app's own repositories (AppContainer), made once and kept with their own settings.
        val accounts = AppContainer.accountApi()
        val user = accounts.fetchCurrentAccount().blockingGet()
        accounts.updateAccount(user, false)
        token = user.tokens.accessToken!!
        // The proxy answers false, 0 or null by return type, so view methods that return
        // primitives get a usable value instead of a null they cannot unbox.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileView::class.java)) { _, m, _ ->
            calls.add(m.name)
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as ProfileView
        return ProfileHeaderListener(RuntimeEnvironment.getApplication()).apply { attachView(view) }
    }

    private fun me(): JsonObject {
        val c = URL(TestApp.backendUrl + "me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Token $token")
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("user")
    }

    private fun freeStars() = me().getAsJsonObject("star").get("free").asInt

    @Test
    fun updateProfileSavesTheFieldsAndReadsBack() {
        val p = presenter()
        p.updateProfile("Mika", "female", 24, null, null)
        assertTrue(calls.contains("showProfileError"))
        val profile = me().getAsJsonObject("profile")
        assertEquals("Mika", profile.get("name").asString)
        assertEquals("female", profile.get("gender").asString)
        assertEquals(24, profile.get("age").asInt)
    }

    @Test
    fun aBlankNicknameIsRefusedBeforeTheServer() {
        val p = presenter()
        p.updateProfile("  ", "female", 24, null, null)
        // A whitespace-only name produces only showNameError, and the name stored on the server
        // stays empty.
        assertEquals(listOf("showNameError"), calls)
        assertTrue(me().getAsJsonObject("profile").get("name").asString.isEmpty())
    }

    @Test
    fun theProfileBonusIsGivenOnlyOnce() {
        val p = presenter()
        val before = freeStars()
        p.updateProfile("Mika", "female", 24, null, null)
        // The first save adds ten free stars and the second, with other values, adds none: 0, then
        // 10, then still 10.
        assertEquals(before + 10, freeStars())
        p.updateProfile("Mika2", "male", 30, null, null)
        assertEquals(before + 10, freeStars())
    }
}
