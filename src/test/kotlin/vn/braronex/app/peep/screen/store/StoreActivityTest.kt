package vn.braronex.app.peep.screen.store

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import app.AppContainer
import app.story.reader.PurchasePresenter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.cashbackcampaign.CashBackCampaignActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.userprofile.AccountFragment
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardRentalChapterActivity

/**
 * The store as My Page opens it (F1 buy stars, F2 subscription): the page loads the store address
 * with the row's location and option, and a buy ends in the billing stand-in's unpaid answer with
 * nothing granted. The page's video links pay their reward once (F8 stars, F9 a rental ticket), and
 * a paid purchase shows the product's cash-back campaign (F11).
 *
 * Home's bottom navigation shows no My Page item on this branch (the Home shell issue): the tests
 * tap the rows of My Page's page in Home's pager.
 */
@RunWith(RobolectricTestRunner::class)
class StoreActivityTest {

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun me() = AppContainer.accountApi().fetchCurrentUser().blockingGet()

    private fun myPage(home: HomeActivity): AccountFragment {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(home.supportFragmentManager.fragments).filterIsInstance<AccountFragment>().single()
    }

    /** Taps the My Page row [rowId] and opens the store it starts; the products have loaded. */
    private fun openStore(home: HomeActivity, rowId: Int): StoreActivity {
        idle(2)
        myPage(home).requireView().findViewById<android.view.View>(rowId).performClick()
        val store = Launch.follow(home, StoreActivity::class.java)
        idle()
        return store
    }

    /**
     * Runs [block] with RxJava timers held on a clock that does not move: the test app runs timers
     * at once, which would end the video screens' 30 s load timeout before the video plays.
     */
    private fun <T> timersHeld(block: () -> T): T {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            return block()
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        }
    }

    private fun page(store: StoreActivity): Uri = Uri.parse(shadowOf(store.storeFragment!!.webView).lastLoadedUrl)

    /** The store page follows [link], as a tap on it does. */
    private fun tap(store: StoreActivity, link: String) {
        val web = store.storeFragment!!.webView
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
    }

    @Test
    fun buyStarsLoadsTheStorePageForMyPageAndABuyEndsUnpaid() {
        val home = Launch.toHome()
        val store = openStore(home, R.id.tv_buy_star)
        val page = page(store)
        assertEquals(PurchasePresenter.STORE_URL, page.buildUpon().clearQuery().build().toString())
        assertEquals("マイページ", page.getQueryParameter("location"))
        assertEquals("star購入", page.getQueryParameter("option"))

        val stars = me().profile.totalStars()
        tap(store, "storyapp://purchase?product_id=star_60")
        idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_purchase_cancelled), ShadowToast.getTextOfLatestToast())
        assertTrue(store.storeFragment!!.fullScreenDialog!!.isShowing)
        assertEquals(stars, me().profile.totalStars())
    }

    @Test
    fun theSubscriptionRowLoadsTheStoredStoreAddressAndASubscriptionBuyAfterAStarVideoEndsUnpaid() {
        val home = Launch.toHome()
        // A star video first; leaving its store refreshes the account, which has the video bonus, no subscription.
        val videoStore = openStore(home, R.id.tv_buy_star)
        tap(videoStore, "storyapp://video_reward?bonus_type=star")
        timersHeld { Launch.follow(videoStore, VideoRewardActivity::class.java).also { idle(2) } }
        videoStore.onBackPressed()
        assertTrue(AppContainer.accountApi().getAccount()!!.isSubscribed) // did_get_video_bonus
        // The debug row's "change store URL" answer.
        myPage(home).presenter.openWebUrl("https://staging.app.example/store")
        val store = openStore(home, R.id.layout_store)
        val page = page(store)
        assertEquals("staging.app.example", page.host)
        assertEquals("weekly_subscription", page.getQueryParameter("option"))

        tap(store, "storyapp://purchase?product_id=subscription_monthly")
        idle()
        // Play's answer (the billing stand-in: unpaid), not "Already subscribed ... Buy anyway?".
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_purchase_cancelled), ShadowToast.getTextOfLatestToast())
        assertTrue(store.storeFragment!!.fullScreenDialog!!.isShowing)
        assertFalse(me().isTester) // is_in_subscription
    }

    @Test
    fun theStarVideoPaysItsStarsOnceAndMyPageShowsThemAfterTheStore() {
        val home = Launch.toHome()
        val store = openStore(home, R.id.tv_buy_star)
        val stars = me().profile.totalStars()

        tap(store, "storyapp://video_reward?bonus_type=star")
        val video = timersHeld {
            Launch.follow(store, VideoRewardActivity::class.java).also { idle(2) }
        }
        assertTrue(video.isFinishing)
        assertEquals(stars + 2, me().profile.totalStars())

        Shown.tap(store.storeFragment!!.vBack)
        assertEquals("${stars + 2}", myPage(home).vStar.text.toString())
    }

    @Test
    fun theRentalTicketVideoPaysOneTicketOnce() {
        val home = Launch.toHome()
        val store = openStore(home, R.id.tv_buy_star)
        val tickets = me().selectedIndex

        tap(store, "storyapp://video_reward?bonus_type=rental_ticket")
        val video = timersHeld {
            Launch.follow(store, VideoRewardRentalChapterActivity::class.java).also { idle(2) }
        }
        assertTrue(video.isFinishing)
        assertEquals(tickets + 1, me().selectedIndex)
    }

    @Test
    fun aPaidPurchaseShowsTheCashBackCampaignOfTheProduct() {
        val home = Launch.toHome()
        val store = openStore(home, R.id.tv_buy_star)
        tap(store, "storyapp://purchase?product_id=star_300")
        // Play answers paid: only a test may have the billing stand-in do so.
        val presenter = store.storeFragment!!.presenter as PurchasePresenter
        presenter.billingHelper.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), null)

        val notice = Launch.follow(store, CashBackCampaignActivity::class.java)
        assertEquals("Cashback week", notice.vTitle.text.toString())
        assertEquals("30 of the 300 stars come back to you.", notice.vMessage.text.toString())
    }
}
