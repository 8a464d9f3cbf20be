package vn.braronex.app.peep.screen.bulkpurchase

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppContainer
import app.choice.view.BuyBulkDialog
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import testsupport.Sessions

/**
 * F6 Bulk purchase: opened as the series screen opens it, the screen lists the story's chapters
 * from the server; picking two shows the discount, and buying them pays the discounted stars and
 * opens the reader. A selection dearer than the balance goes to the coins-out store.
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
    fun twoPickedChaptersAreBoughtAtTheDiscountAndOpenInTheReader() {
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchAccountSummary(200).blockingGet(), false)
        val activity = open()
        assertEquals("Rooftop Club", activity.vTitle.text.toString())
        assertEquals(listOf("Lunch break", "Rain day", "Festival plans", "The last bell"),
            rows(activity).map { it.findViewById<TextView>(R.id.tv_chapter_title).text.toString() })

        pick(activity, "Festival plans", "The last bell")
        assertEquals("80", activity.vTotalPrice.text.toString())
        assertEquals("72", activity.vTotalPriceDiscount.text.toString())
        assertEquals(View.VISIBLE, activity.vDiscountApply.visibility)

        activity.vBuyBulk.performClick()
        val dialog = ShadowDialog.getLatestDialog() as BuyBulkDialog
        assertEquals("72", dialog.binding.tvTotalStar.text.toString())
        dialog.binding.layoutConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, reader.component?.className)
        assertEquals(1053, reader.getIntExtra("chapter_pending_scroll", -1))
        assertEquals(105, reader.getParcelableExtra<Story>("data")?.id)
        assertTrue(AppContainer.storyApi().getChapterDetailById(1054).blockingGet().contents.isNotEmpty())
        assertEquals(128, api.fetchCurrentUser().blockingGet().profile.totalStars())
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
