/*
 * Hosts the purchase history as five tabs in a ViewPager with a TabLayout. The presenter does no
 * work, and each tab fragment loads its own data. Tab titles come from string resources and reach
 * the TabLayout through the pager adapter's getPageTitle.
 */
package vn.braronex.app.peep.screen.userprofile.purchasehistory

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.mvp.BasePresenter
import app.mvp.View2
import com.google.android.material.tabs.TabLayout
import jp.peep.app.R
import vn.braronex.app.peep.screen.userprofile.bonushistory.BonusHistoryFragment
import vn.braronex.app.peep.screen.userprofile.giftticket.GiftTicketHistoryFragment
import vn.braronex.app.peep.screen.userprofile.rentalticket.RentalTicketHistoryFragment
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.userprofile.starcoin.StarCoinHistoryFragment

/** The user's histories as tabs: purchases, star coins, bonuses, gift tickets and rental tickets. */
class PurchaseHistoryActivity : MvpActivity<PurchaseHistoryActivity.Presenter>(), View2 {

    /** Nothing to load here; each tab loads its own history. */
    class Presenter(context: Context) : BasePresenter<View2>(context)

    lateinit var vHeader: View
    lateinit var vpLogPurchase: ViewPager
    lateinit var tlLogPurchase: TabLayout

    override fun getLayoutRes(): Int = R.layout.activity_purchase_history

    override fun createPresenter() {
        setPresenter(Presenter(this))
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun initViews() {
        // The order of these titles must match the positions in getItem below, and the list size
        // sets the tab count.
        val titles = listOf(R.string.purchase_history_purchases, R.string.purchase_history_star_coin, R.string.purchase_history_bonuses,
            R.string.purchase_history_gift_tickets, R.string.purchase_history_rental_tickets).map { getString(it) }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed; the others
        // are held at STARTED.
        vpLogPurchase.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = titles.size
            // FragmentPagerAdapter calls getItem only for a tab it has not yet added, so each
            // tab's fragment is made once; position 4 falls to the else branch.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> PurchaseHistoryFragment.newInstance("purchase")
                1 -> StarCoinHistoryFragment()
                2 -> BonusHistoryFragment()
                3 -> GiftTicketHistoryFragment()
                else -> RentalTicketHistoryFragment()
            }
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        tlLogPurchase.setupWithViewPager(vpLogPurchase)
    }

    fun onClick() {
        finish()
    }
}
