package vn.braronex.app.peep.screen.bulkpurchase

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppContainer
import app.choice.view.BuyBulkDialog
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.userprofile.campaigncode.CampaignCodeActivity
import testsupport.Covers
import testsupport.Launch
import testsupport.MyPage
import testsupport.Sessions
import testsupport.Shown

/**
 * F6 Bulk purchase: reached from a story cover's bulk row, the screen lists the story's chapters
 * from the server; picking two shows the discount, and buying them pays the discounted stars
 * (of a balance that a campaign code has just raised) and opens the first of them in the reader.
 * A selection dearer than the balance goes to the coins-out store.
 */
@RunWith(RobolectricTestRunner::class)
class BulkPurchaseActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /** BulkPurchaseActivity as SeriesActivity.openBulkPurchase starts it for story 105. */
    private fun open(): BulkPurchaseActivity {
        val story = AppContainer.storyApi().getStoryByKey("st-105").blockingGet()
        val intent = Intent(RuntimeEnvironment.getApplication(), BulkPurchaseActivity::class.java)
            .putExtra("story_id", story.id).putExtra("story_uuid", story.uuid).putExtra("story", story)
        val activity = Robolectric.buildActivity(BulkPurchaseActivity::class.java, intent).setup().get()
        // Taps count once the safe-click interval has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    private fun rows(activity: BulkPurchaseActivity): List<View> =
        (0 until activity.vRecyclerView.childCount).map { activity.vRecyclerView.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.tv_chapter_title) != null }

    private fun pick(activity: BulkPurchaseActivity, vararg titles: String) {
        for (title in titles) rows(activity).first { it.findViewById<TextView>(R.id.tv_chapter_title).text == title }.performClick()
    }

    @Test
    fun aBulkBuyRightAfterACampaignCodeSeesTheNewBalanceShowsTheDiscountAndOpensTheFirstBoughtChapter() {
        // A user with 30 stars enters a 50-star campaign code on My Page.
        val page = MyPage.open()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchAccountSummary(30).blockingGet(), false)
        val code = MyPage.open(page, R.id.cstr_account_campaign_code, CampaignCodeActivity::class.java)
        code.vCampaignCode.setText("WELCOME2024")
        code.vButtonSendCode.performClick()
        assertEquals(80, api.fetchCurrentUser().blockingGet().profile.totalStars())

        // A story link opens the cover of story 105, whose bulk row opens the bulk purchase.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        val cover = Robolectric.buildActivity(ReadingStoryActivity::class.java, Intent(page.requireContext(), ReadingStoryActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("peep://story/105"))).setup().get()
        Covers.idle(2)
        Covers.tapChapter(cover, "Bulk purchase")
        val activity = Launch.follow(cover, BulkPurchaseActivity::class.java)
        Covers.idle(2)
        assertEquals("Rooftop Club", activity.vTitle.text.toString())
        assertEquals(listOf("Lunch break", "Rain day", "Festival plans", "The last bell"),
            rows(activity).map { it.findViewById<TextView>(R.id.tv_chapter_title).text.toString() })

        pick(activity, "Festival plans", "The last bell")
        assertEquals("80", activity.vTotalPrice.text.toString())
        assertEquals("72", activity.vTotalPriceDiscount.text.toString())
        assertEquals("10% off applied to this story", activity.vDiscountApply.text.toString())

        // 72 stars of the 80: the confirm dialog, not the shortage store.
        activity.vBuyBulk.performClick()
        val dialog = ShadowDialog.getLatestDialog() as BuyBulkDialog
        assertEquals("72", dialog.binding.tvTotalStar.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        Shown.tap(dialog.binding.layoutConfirm)
        Covers.idle()
        assertEquals(8, api.fetchCurrentUser().blockingGet().profile.totalStars())

        // The reader opens on the first chapter bought.
        val reader = Launch.follow(activity, ReadingStoryActivity::class.java)
        Covers.idle(2)
        assertEquals(1053, CoverFlow.openedChapterId(reader))
    }

    @Test
    fun theSortIconTurnsTheChapterListAround() {
        val cover = CoverFlow.openLink("peep://story/105")
        Covers.tapChapter(cover, "Bulk purchase")
        val activity = Launch.follow(cover, BulkPurchaseActivity::class.java)
        Covers.idle(2)
        Shown.tap(activity.vRecyclerView.findViewById(R.id.iv_sort))
        Covers.idle()
        assertEquals(listOf("The last bell", "Festival plans", "Rain day", "Lunch break"),
            rows(activity).map { it.findViewById<TextView>(R.id.tv_chapter_title).text.toString() })
    }

    @Test
    fun aSelectionDearerThanTheBalanceGoesToTheCoinsShortageStore() {
        val activity = open()
        // Both chapters: 80 stars less 10% = 72, over a new user's 50.
        pick(activity, "Festival plans", "The last bell")
        activity.vBuyBulk.performClick()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(CoinsOutActivity::class.java.name, store.component?.className)
        assertEquals(72, store.getIntExtra("coins_to_finish", -1))
        assertEquals(2, store.getIntExtra("num_chapters", -1))
    }
}
