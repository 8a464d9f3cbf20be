/*
 * Checks the daily login bonus that fetchAccountDetail claims. The first call of the day adds
 * exactly five free stars, and a second call the same day errors without changing the balance.
 * register makes a new account the repository's current one, and balances are read straight from
 * the backend's me endpoint with that account's token.
 */
package app.prefs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestApp
import java.net.HttpURLConnection
import java.net.URL

/** The daily login bonus (POST me/login_bonus) as the home start asks for it (AccountApi.fetchAccountDetail). */
@RunWith(RobolectricTestRunner::class)
class LoginBonusTest {
    private val repository = AppRepository()

    private fun register(): String {
        val user = repository.fetchCurrentAccount().blockingGet()
        repository.updateAccount(user, false)
        return user.tokens.accessToken!!
    }

    private fun freeStars(token: String): Int {
        val c = URL(TestApp.backendUrl + "me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Token $token")
        val user = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("user")
        // The free count inside the user's star object is the balance that both tests compare.
        return (user.get("star") as JsonObject).get("free").asInt
    }

    @Test
    fun theFirstClaimOfTheDayGivesTheDayOneStars() {
        val token = register()
        val before = freeStars(token)
        val user = repository.fetchAccountDetail().blockingGet()
        assertTrue(user.userId > 0)
        // Exactly five more stars: 0 before means 5 after.
        assertEquals(before + 5, freeStars(token))
    }

    @Test
    fun aSecondClaimTheSameDayIsRefusedAndGivesNothing() {
        val token = register()
        repository.fetchAccountDetail().blockingGet()
        val afterFirst = freeStars(token)
        val second = repository.fetchAccountDetail().test()
        // The refused claim arrives as one error on the TestObserver, not as a thrown exception.
        assertEquals(1, second.errorCount())
        assertEquals(afterFirst, freeStars(token))
    }
}
