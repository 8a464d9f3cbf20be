package app.dialog

import app.AppContainer
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestApp
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL

/** Campaign code (POST me/code_campaigns) through the code input presenter. */
@RunWith(RobolectricTestRunner::class)
class CodeInputPresenterTest {
    private val calls = mutableListOf<String>()
    private lateinit var token: String

    private fun presenter(): CodeInputPresenter {
        // The presenter reaches the app's own account repository (AppContainer), made once and kept with its own settings.
        val accounts = AppContainer.accountApi()
        val user = accounts.fetchCurrentAccount().blockingGet()
        accounts.updateAccount(user, false)
        token = user.tokens.accessToken!!
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CodeInputView::class.java)) { _, m, _ ->
            calls.add(m.name)
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as CodeInputView
        return CodeInputPresenter(RuntimeEnvironment.getApplication()).apply { attachView(view) }
    }

    private fun freeStars(): Int {
        val c = URL(TestApp.backendUrl + "me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Token $token")
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
            .getAsJsonObject("user").getAsJsonObject("star").get("free").asInt
    }

    @Test
    fun aValidCodeIsAcceptedAndGivesItsStars() {
        val p = presenter()
        val before = freeStars()
        p.submitCode("WELCOME2024")
        assertTrue(calls.contains("showSuccess"))
        assertEquals(before + 50, freeStars())
    }

    @Test
    fun aCodeAlreadyUsedGivesNothingTheSecondTime() {
        val p = presenter()
        p.submitCode("WELCOME2024")
        val afterFirst = freeStars()
        calls.clear()
        p.isSubmitting = false
        p.submitCode("WELCOME2024")
        assertFalse(calls.contains("showSuccess"))
        assertEquals(afterFirst, freeStars())
    }

    @Test
    fun anUnknownCodeIsNotAccepted() {
        val p = presenter()
        val before = freeStars()
        p.submitCode("NO-SUCH-CODE")
        assertFalse(calls.contains("showSuccess"))
        assertEquals(before, freeStars())
    }
}
