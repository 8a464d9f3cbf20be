/*
 * Checks that redeeming another account's invitation code through the repository gives both
 * accounts the same positive number of free stars, and that a repeat or a self-redemption fails
 * without changing balances. Each test sets up fresh accounts with register. It then reads
 * balances straight from the backend's me endpoint over HTTP with each account's token, not
 * through the repository.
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

/** Entering a friend's invitation code (POST me/inviter, AccountApi.fetchAccountByKey). */
@RunWith(RobolectricTestRunner::class)
class InviteCodeTest {
    private val repository = AppRepository()

    /**
     * Fetches an account and saves it as the repository's current one, so the next repository
     * calls act for it; the token is returned for the direct backend reads.
     */
    private fun register(): String {
        val user = repository.fetchCurrentAccount().blockingGet()
        repository.updateAccount(user, false)
        return user.tokens.accessToken!!
    }

    private fun me(token: String): JsonObject {
        val c = URL(TestApp.backendUrl + "me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Token $token")
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("user")
    }

    private fun freeStars(token: String) = me(token).getAsJsonObject("star").get("free").asInt

    @Test
    fun aFriendsCodeGivesBothTheBonusOnce() {
        val inviter = register()
        val code = me(inviter).get("code").asString
        // The invitee is registered last, so it is the current account when the code is redeemed.
        val invitee = register()
        val inviterBefore = freeStars(inviter)
        val inviteeBefore = freeStars(invitee)
        repository.fetchAccountByKey(code).blockingGet()
        val gained = freeStars(invitee) - inviteeBefore
        // Both sides gain the same amount; for example, 20 to 25 and 50 to 55 is 5 each.
        assertEquals(gained, freeStars(inviter) - inviterBefore)
        assertTrue(gained > 0)
        // The repeat shows up as one error on the TestObserver, and the invitee's balance stays at
        // before plus gained.
        assertEquals(1, repository.fetchAccountByKey(code).test().errorCount())
        assertEquals(inviteeBefore + gained, freeStars(invitee))
    }

    @Test
    fun theOwnCodeIsRefused() {
        val token = register()
        val before = freeStars(token)
        assertEquals(1, repository.fetchAccountByKey(me(token).get("code").asString).test().errorCount())
        assertEquals(before, freeStars(token))
    }
}
