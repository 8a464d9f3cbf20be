/*
 * Drives StorePresenter against a recording StoreScreen proxy and checks the results on the
 * backend itself. Each test first registers an account through AppContainer's account repository
 * and copies its access token into the store repository's preferences, so both repositories act
 * for the same user. The star balance is read straight from the backend's "me" endpoint with that
 * token, outside the app's repositories, and compared before and after the action under test.
 */
package app.account

import android.os.Looper
import app.AppContainer
import app.model.UserProfile
import app.prefs.BaseSession
import com.google.gson.JsonParser
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.TestApp
import vn.braronex.app.peep.api.dto.ReceiptHashDTO
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL

/**
 * Purchases against the billing stand-in, which answers unpaid: restoring finds nothing and the
 * server grants no stars; a receipt the server cannot verify grants nothing either.
 */
@RunWith(RobolectricTestRunner::class)
class StorePresenterTest {
    /**
     * Every call the proxy view receives, as method name and argument list, in call order; tests
     * clear it just before the action they check so that calls made during attachView cannot
     * match.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private lateinit var token: String

    /**
     * Must run before stars(), which reads the lateinit token; without it stars() throws
     * UninitializedPropertyAccessException.
     */
    private fun register() {
        // The presenters reach the app's own repositories (AppContainer), made once and kept with their own settings.
        val accounts = AppContainer.accountApi()
        val user = accounts.fetchCurrentAccount().blockingGet()
        accounts.updateAccount(user, false)
        // The !! throws if the fetched account carries no access token, failing the test before
        // any presenter exists.
        token = user.tokens.accessToken!!
        (AppContainer.storeApi() as BaseSession).settings.getPrefs().preferences.edit().putString("access_token", token).commit()
    }

    private fun presenter(): StorePresenter {
        register()
        // The proxy answers every StoreScreen method. Boolean and int methods need non-null
        // defaults, because a Java Proxy handler returning null for a primitive return type throws
        // NullPointerException.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoreScreen::class.java)) { _, m, args ->
            calls.add(m.name to (args?.toList() ?: emptyList()))
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as StoreScreen
        return StorePresenter(RuntimeEnvironment.getApplication()).apply { attachView(view) }
    }

    private fun stars(): Triple<Int, Int, Int> {
        // "me" is appended with no separator, so TestApp.backendUrl must already end with a path
        // separator.
        val c = URL(TestApp.backendUrl + "me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Token $token")
        // getAsJsonObject returns null when a key is missing, so a body without user.star fails
        // with NullPointerException rather than an assertion.
        val star = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
            .getAsJsonObject("user").getAsJsonObject("star")
        // A Triple compares each of paid, free and trial on its own, so stars moved from one kind
        // to another still break an equality check.
        return Triple(star.get("paid").asInt, star.get("free").asInt, star.get("trial").asInt)
    }

    @Test
    fun myPageShowsTheSignedInUserWithTheBalanceTheServerHoldsNow() {
        val p = presenter()
        // The 47 expected from totalStars below is tied to this argument.
        AppContainer.accountApi().fetchAccountSummary(47).blockingGet() // the server's balance changes; the stored account keeps the old one
        calls.clear()
        p.loadUserProfile()
        // last throws NoSuchElementException if loadUserProfile never called showUserProfile,
        // which fails the test.
        val shown = calls.last { it.first == "showUserProfile" }.second[0] as UserProfile
        assertEquals(AppContainer.accountApi().getAccount()!!.userId, shown.userId)
        assertEquals(47, shown.profile.totalStars())
    }

    @Test
    fun restorePurchasesFindsNothingUnpaidAndGrantsNoStars() {
        val p = presenter()
        val before = stars()
        calls.clear()
        p.restorePurchases()
        // Runs the tasks posted to the main looper so that restore's results reach the view before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        val message = RuntimeEnvironment.getApplication().getString(R.string.msg_no_product_restored)
        // The argument list must be exactly the one localized message, with no extra arguments.
        assertTrue(calls.any { it.first == "showMessage" && it.second == listOf(message) })
        assertTrue(calls.any { it.first == "hideLoading" })
        assertEquals(before, stars())
    }

    @Test
    fun anUnverifiedReceiptIsRefusedAndGrantsNoStars() {
        // No presenter is needed here; registering only sets the token that stars() sends.
        register()
        val before = stars()
        val storeApi = AppContainer.storeApi()
        val prePurchaseToken = storeApi.getPrePurchaseToken().blockingGet().prePurchaseToken
        // test() subscribes and records the outcome; one error means the Single ended in failure
        // instead of a value.
        val verified = storeApi.verifyReceiptA(ReceiptHashDTO(null, prePurchaseToken, "signature")).test()
        assertEquals(1, verified.errorCount())
        assertEquals(before, stars())
    }
}
