package vn.braronex.app.peep.screen.userprofile

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.AppContainer
import app.callbacks.AppSettings
import chapterlist.ChapterListAdapter
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.MyPage
import testsupport.Shown
import vn.braronex.app.peep.api.ApiClient
import vn.braronex.app.peep.screen.story.chapterslist.ChaptersListActivity

/**
 * My Page's debug rows: J2 the API server (the app restarts on it), J3 the store URL, J4 the star
 * count, J5 the rental ticket count, J6 a draft story's chapters; each row's dialog takes what is typed.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageDebugRowsTest {

    /** Taps the row [id], types [text] into its dialog and confirms. */
    private fun enter(page: AccountFragment, id: Int, text: String) {
        MyPage.tap(page, id)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_extra_param).setText(text)
        dialog.findViewById<TextView>(R.id.tv_dialog_positive).performClick()
    }

    @Test
    fun changingTheApiServerSignsOutAndRestartsTheAppOnTheNewAddress() {
        val page = MyPage.open()
        val settings = AppSettings(page.requireContext())
        assertTrue(!settings.accessToken.isNullOrEmpty())

        // A second after the address is taken the app ends (System.exit), to start afresh on it.
        assertTrue(MyPage.exitAsked { enter(page, R.id.cstr_change_api, "staging.example") })

        assertTrue(page.requireActivity().isFinishing) // the loading overlay goes with the screen
        assertEquals("https://staging.example/api/", settings.getPrefs().preferences.getString("api_url", ""))
        assertTrue(settings.accessToken.isNullOrEmpty())
        // The next start's API client (the tests' own server setting aside) asks the new address.
        val testServer = System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        try {
            assertEquals("https://staging.example/api/", ApiClient.baseUrlSetting())
        } finally {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, testServer)
        }
    }

    @Test
    fun changingTheStoreUrlKeepsIt() {
        val page = MyPage.open()

        enter(page, R.id.cstr_change_store_url, "https://store.example/beta")

        assertEquals("https://store.example/beta", AppContainer.accountApi().getPreferredLanguage()) // "store_url"
    }

    @Test
    fun settingTheStarCountReplacesTheBalanceOnTheServer() {
        val page = MyPage.open()

        enter(page, R.id.cstr_change_star_number, "500")

        assertEquals(500, AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars())
        val hud = ShadowDialog.getLatestDialog()
        assertEquals(listOf(page.getString(R.string.msg_star_number_success)), Shown.texts(hud.window!!.decorView))
    }

    @Test
    fun settingTheTicketCountReplacesTheRentalTicketsOnTheServer() {
        val page = MyPage.open()

        enter(page, R.id.cstr_change_peep_number, "7")

        assertEquals(7, AppContainer.accountApi().fetchCurrentUser().blockingGet().selectedIndex) // num_active_rental_tickets
        val hud = ShadowDialog.getLatestDialog()
        assertEquals(listOf(page.getString(R.string.msg_rental_ticket_number_success)), Shown.texts(hud.window!!.decorView))
    }

    @Test
    fun aDraftStoryIdOpensItsDraftChapters() {
        val page = MyPage.open()
        // Answers reach the screens through the main looper, as on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }

        enter(page, R.id.cstr_view_draft, "105")
        ShadowLooper.idleMainLooper()

        val chapters = Launch.follow(page.requireActivity(), ChaptersListActivity::class.java)
        assertTrue(chapters.intent.getBooleanExtra("is_draft", false))
        assertEquals(105, chapters.intent.getIntExtra("draft_story_id", -1))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Summer (draft)"), (chapters.rvChapters.adapter as ChapterListAdapter).chapterRows().map { it.title })
    }

    @Test
    fun aDraftStoryIdTooLongForANumberOpensNothing() {
        val page = MyPage.open()
        shadowOf(page.requireActivity()).clearNextStartedActivities()
        enter(page, R.id.cstr_view_draft, "99999999999")
        ShadowLooper.idleMainLooper()
        assertEquals(null, shadowOf(page.requireActivity()).nextStartedActivity)
    }
}
