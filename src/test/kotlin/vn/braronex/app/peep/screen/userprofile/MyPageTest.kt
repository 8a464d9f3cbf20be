/*
 * Opens My Page through the MyPage helpers and checks it against the server. The tests cover
 * balances and row labels for a returning user, the news list opened from its row, and the data
 * reset. The reset test asks the server's me endpoint directly with the old token. It can
 * therefore see the account after this device has dropped the token. It then opens My Page again
 * and expects a different account. The exit the app asks for after the reset is noted by
 * MyPage.exitAsked.
 */
package vn.braronex.app.peep.screen.userprofile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import app.callbacks.AppSettings
import com.google.gson.JsonParser
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.MyPage
import testsupport.Shown
import testsupport.TestApp
import vn.braronex.app.peep.screen.userprofile.notification.NotificationPeepActivity
import java.net.HttpURLConnection
import java.net.URL

/** My Page (Home's third page): H1 the balances and rows, H10 the news list, H13 resetting the data. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    /**
     * Every row whose label must not be blank, debug rows included.
     */
    private val rows = listOf(R.id.ll_about_account, R.id.tv_buy_star, R.id.cstr_account_info, R.id.cstr_purchase_history,
        R.id.cstr_update_subscription, R.id.cstr_restore, R.id.cstr_comment_history, R.id.cstr_account_campaign_code,
        R.id.cstr_notification, R.id.cstr_push_notification, R.id.cstr_them_setting, R.id.cstr_term, R.id.iv_faq, R.id.v_help,
        R.id.cstr_debugger, R.id.cstr_mediation_debugger, R.id.cstr_change_api, R.id.cstr_change_store_url, R.id.cstr_view_draft,
        R.id.cstr_reset_info, R.id.cstr_change_star_number, R.id.cstr_change_peep_number)

    @Test
    fun aReturningUserSeesTheServersBalancesAndEveryRowItsWord() {
        MyPage.open()
        // newUser = false opens the page without registering again, so it shows the user stored by
        // the first open.
        val page = MyPage.open(newUser = false)

        val me = AppContainer.accountApi().fetchCurrentUser().blockingGet()
        assertEquals(me.profile.totalStars().toString(), page.vStar.text.toString())
        assertEquals(me.profile.free.toString(), page.vStarFree.text.toString())
        assertEquals(me.selectedIndex.toString(), page.vRentalTickets.text.toString())
        for (id in rows) {
            // An id missing from the page gives null here, and reading its text then fails the
            // test.
            assertTrue(page.requireView().findViewById<TextView>(id).text.isNotBlank())
        }
        // The scroll view takes the page below the title bar.
        assertEquals(page.requireView().height - page.vStatusBar.height, page.vScrollViewAccount.height)
    }

    @Test
    fun theNewsRowListsTheNews() {
        val page = MyPage.open()

        val news = MyPage.open(page, R.id.cstr_notification, NotificationPeepActivity::class.java)

        val shown = Shown.listTexts(news.findViewById<RecyclerView>(R.id.rv_notification))
        assertTrue(shown.containsAll(listOf("Spring campaign: wait-free on three stories", "Maintenance finished")))
    }

    /**
     * Bypasses the app's client and stored session: it sends the given token to the me endpoint
     * and returns the user object from the JSON answer.
     */
    private fun meOf(token: String) = (URL(TestApp.backendUrl + "me").openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Token $token")
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("user")
    }

    @Test
    fun resettingTheDataResetsTheAccountClearsThisDeviceAndTheNextStartShowsAFreshProfile() {
        val page = MyPage.open()
        val settings = AppSettings(page.requireContext())
        // The token is read before the reset so the server can still be asked about this account
        // once the device forgets it.
        val token = settings.accessToken!!
        val oldId = AppContainer.accountApi().getAccount()!!.userId
        AppContainer.accountApi().fetchAccountSummary(500).blockingGet() // PUT admin/star
        AppContainer.storyApi().getChapterDetailById(1051).blockingGet() // a chapter read
        // One chapter read is counted here, so the 0 after the reset shows the server cleared it.
        assertEquals(1, meOf(token).get("num_read_stories").asInt)

        MyPage.tap(page, R.id.cstr_reset_info)
        // The app closes itself after the reset (System.exit); here that is noted instead.
        assertTrue(MyPage.exitAsked { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_positive).performClick() })
        assertTrue(page.requireActivity().isFinishing)
        // The server's account starts again; this device keeps nothing of it.
        val star = meOf(token).getAsJsonObject("star")
        // Although 500 stars were set above, the reset account holds 0 paid and 50 free stars.
        assertEquals(listOf(0, 50), listOf(star.get("paid").asInt, star.get("free").asInt))
        assertEquals(0, meOf(token).get("num_read_stories").asInt)
        assertTrue(settings.accessToken.isNullOrEmpty())
        // The stored user is removed too: the preference reads back as null.
        assertNull(settings.getPrefs().preferences.getString("user", null))

        // With nothing stored, this open gets a new account, whose id must differ from the old
        // one.
        val next = MyPage.open(newUser = false)
        val fresh = AppContainer.accountApi().fetchCurrentUser().blockingGet()
        assertNotEquals(oldId, fresh.userId)
        assertEquals(fresh.profile.totalStars().toString(), next.vStar.text.toString())
    }
}
