package vn.braronex.app.peep.screen.userprofile.purchasehistory

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.Launch
import vn.braronex.app.peep.screen.userprofile.starcoin.StarCoinHistoryFragment

/**
 * F10 Histories: the history screen, opened as Home opens it (My Page's row is wired in the My Page
 * issue), lists what the server holds in each tab: the star balance and a chapter bought with stars,
 * the bonuses received, the rental tickets held; the star tab still shows them after the other
 * tabs were visited.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryActivityTest {

    private fun select(activity: PurchaseHistoryActivity, tab: Int) {
        activity.vpLogPurchase.currentItem = tab
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The texts of view [id] in the rows the current tab shows. */
    private fun texts(activity: PurchaseHistoryActivity, id: Int): List<String> {
        val page = activity.supportFragmentManager.fragments.single { it.isResumed }.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_purchase_history)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun eachTabListsTheHistoryTheServerHolds() {
        val home = Launch.toHome()
        AppContainer.storyApi().getChapterBonus(1013).blockingGet() // a chapter bought with 30 stars
        val me = AppContainer.accountApi().fetchCurrentUser().blockingGet()
        val bonuses = AppContainer.storeApi().getBonusHistory(1).blockingGet().histories.orEmpty().map { it.title }

        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, Intent(home, PurchaseHistoryActivity::class.java)).setup().get()
        select(history, 1)
        fun starRows() = history.supportFragmentManager.fragments.filterIsInstance<StarCoinHistoryFragment>().single()
            .adapter!!.items.map { it.starCoin ?: it.purchase!!.title }
        assertEquals(listOf("${me.profile.totalStars()}", "Messages After Midnight A photo"), starRows())

        select(history, 2)
        assertEquals(bonuses, texts(history, R.id.tv_title))

        select(history, 3)
        select(history, 4)
        assertEquals(listOf(history.getString(R.string.rental_ticket_history_count, me.selectedIndex)), texts(history, R.id.tvRentalTickets))

        select(history, 1)
        assertEquals(listOf("${me.profile.totalStars()}", "Messages After Midnight A photo"), starRows())
    }
}
