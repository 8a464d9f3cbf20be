/*
 * Hosts a four-tab ViewPager of log pages with custom tab views, keeping the selected tab's title
 * bold and highlighted and telling the presenter and the home activity on every page change. A
 * page asked for through setCurrentPage before the pager exists is parked in pendingPage and
 * applied at the end of setupListeners; out-of-range pages fall back to page 0. A nested result
 * receiver shows the badge on the last tab when result data arrives. A layout listener swaps the
 * third and fourth titles to two-line strings when the text spills past the first line.
 */
package vn.braronex.app.peep.screen.log

import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import app.callback2.HomePresenter
import jp.peep.app.R
import logscreen.LogPagerAdapter
import logscreen.LogPresenter
import logscreen.LogPresenterImpl
import logscreen.LogView
import app.mvp.BaseFragment
import app.imageload.ViewUtils
import java.lang.ref.WeakReference
import vn.braronex.app.peep.receiver.BaseResultReceiver
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.view.RegularTextView

/**
 * Implements LogView so the presenter can refresh pages, toggle the gift badge, set tab weights
 * and push restore counts into the child pages.
 */
class LogFragment : BaseFragment<LogPresenter>(), LogView {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Holds -1 until onPageSelected first runs, so setBadgeVisible treats no tab as current before
     * then.
     */
    private var currentPage = -1
    private var pendingPage: Int? = null     // used if setCurrentPage() is called before view creation
    private var resultReceiver: BaseResultReceiver<LogFragment>? = null

    @BindView(R.id.v_log_pager)
    lateinit var vLogPager: ViewPager

    @BindView(R.id.v_tab_layout)
    lateinit var vTabLayout: TabLayout

    /**
     * Built on first use, so it is created with the current childFragmentManager. The lambda reads
     * resultReceiver on each call, so it returns null after onDestroyView clears the receiver.
     */
    private val pagerAdapter: LogPagerAdapter by lazy {
        LogPagerAdapter(childFragmentManager) { resultReceiver }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_log
    }

    /**
     * Any page at or past the adapter count goes to page 0. With four pages, page 3 is shown but
     * page 4 falls back to 0. With no adapter the count is 0, so every request lands on page 0.
     */
    fun setCurrentPage(page: Int) {
        if (this::vLogPager.isInitialized) {
            if ((vLogPager.adapter?.count ?: 0) > page) {
                vLogPager.setCurrentItem(page, false)
            } else {
                vLogPager.setCurrentItem(DEFAULT_PAGE, false)
            }
        } else {
            // Fragment might not be created yet
            pendingPage = page
        }
    }

    override fun setupListeners() {
        // The ticket pages tell the tab badges through this receiver.
        createReceiver()
        vLogPager.offscreenPageLimit = 4 // keep all four pages alive
        vLogPager.adapter = pagerAdapter
        vTabLayout.tabRippleColor = null
        // This creates the tabs from the adapter, so it must run before the loop below; until then
        // getTabAt returns null and the custom views would not be attached.
        vTabLayout.setupWithViewPager(vLogPager)

        // restyle tabs and notify presenter and activity about page changed
        vLogPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                currentPage = position
                
                // reset the tab layout
                for (i in 0 until 4) {
                    val tabView = vTabLayout.getTabAt(i)?.customView
                    tabView?.findViewById<TextView>(R.id.tv_title)?.apply {
                        ViewUtils.applyTextColor(
                            this,
                            if (i != position) ContextCompat.getColor(requireContext(), R.color.menu_text)
                            else ContextCompat.getColor(requireContext(), R.color.menu_selected_text)
                        )
                        typeface = if (i != position) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                    }
                }
                
                // The presenter is told first, and then the host activity's presenter is
                // refreshed.
                presenter.onTabSelected(position)

                val homeActivity = activity as HomeActivity
                homeActivity.refreshPresenter()
            }
        })

        // setting up tab item view
        val tabTitles = listOf(
            getString(R.string.title_history),
            getString(R.string.title_favourite),
            getString(R.string.title_gift_ticket),
            getString(R.string.title_gacha_ticket)
        )

        // Each tab gets its own inflated view. Tab 0 starts styled as selected because the pager
        // shows page 0 until the pending page is applied below.
        tabTitles.forEachIndexed { i, title ->
            val customTabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_nav_gift_ticket, null) as LinearLayout

            val customTabTextView = customTabView.findViewById<View>(R.id.tv_title) as? RegularTextView
            customTabTextView?.text = title

            // tab selection state UI
            if (i == 0) {
                customTabTextView?.let {
                    ViewUtils.applyTextColor(it, ContextCompat.getColor(requireContext(), R.color.menu_selected_text))
                }
                customTabTextView?.typeface = Typeface.DEFAULT_BOLD
            } else {
                customTabTextView?.let {
                    ViewUtils.applyTextColor(it, ContextCompat.getColor(requireContext(), R.color.menu_text))
                }
                customTabTextView?.typeface = Typeface.DEFAULT
            }

            // here we set the 2Line title text layout
            if ((i == 2 || i == 3) && customTabTextView != null) {
                val vto = customTabTextView.viewTreeObserver
                if (vto != null) {
                    vto.addOnGlobalLayoutListener(TwoLineTitleListener(this, i))
                }
            }

            vTabLayout.getTabAt(i)?.apply {
                setCustomView(customTabView)
            }

        }

        // apply a page that was requested before the view existed
        if (this::vLogPager.isInitialized) {
            // When pendingPage is null, this compares count > 0 and then selects DEFAULT_PAGE. For
            // example, with four pages, pendingPage 2 opens page 2 and pendingPage 7 falls back to
            // page 0.
            if ((vLogPager.adapter?.count ?: 0) > (pendingPage ?: 0)) {
                vLogPager.setCurrentItem(pendingPage ?: DEFAULT_PAGE, false)
            } else {
                vLogPager.setCurrentItem(DEFAULT_PAGE, false)
            }
        }
        // The page is cleared so that a later setupListeners call does not reapply an old request.
        pendingPage = null
    }

    // Watches a tab title's layout and swaps in the two-line title
    // when the first line cannot hold the whole text.
    class TwoLineTitleListener(private val fragment: LogFragment, private val tabIndex: Int) : ViewTreeObserver.OnGlobalLayoutListener {
        private val fragmentRef = WeakReference(fragment)

        override fun onGlobalLayout() {
            val logFragment = fragmentRef.get()
            // `!= true` returns both when the fragment is gone and when it is no longer added.
            if (logFragment?.isAdded != true) return

            val tabView = logFragment.vTabLayout.getTabAt(tabIndex)?.customView
            val customTabTextView = tabView?.findViewById<View>(R.id.tv_title) as? TextView

            val layout: Layout? = customTabTextView?.layout
            // The first line's end offset is compared with the full text length. For a
            // 10-character title whose first line ends at 6, 6 < 10 and the two-line string is
            // used. A title that fits gives an offset equal to its length and is left alone.
            val fullyVisibleLength = layout?.getLineEnd(0) ?: 0  // first line only
            val textLength: Int
            when (tabIndex) {
                2 -> {
                    // The listener is removed before the text is changed, so the layout pass
                    // caused by the new text does not run this check again.
                    customTabTextView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    textLength = customTabTextView?.text?.length ?: 0

                    if (fullyVisibleLength < textLength) {
                        customTabTextView?.text = logFragment.getString(R.string.title_gift_ticket_two_line)
                    }
                }
                3 -> {
                    customTabTextView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    textLength = customTabTextView?.text?.length ?: 0

                    if (fullyVisibleLength < textLength) {
                        customTabTextView?.text = logFragment.getString(R.string.title_gacha_ticket_two_line)
                    }
                }
            }
        }
    }

    override fun onPresenterReady() {
        // The view is attached before start, so the presenter can call back into this fragment
        // while starting.
        presenter.attachView(this)
        presenter.start()
    }

    override fun injectComponent() {
        setPresenter(LogPresenterImpl(requireContext()))
    }

    fun createReceiver() {
        resultReceiver = LogResultReceiver(this)
    }
    
    /**
     * This forwards the visibility to the home presenter and then asks it to refresh. Reading an
     * uninitialized lateinit property throws, and that exception is caught and printed instead of
     * propagating.
     */
    override fun setUserVisibleHint(show: Boolean) {
        super.setUserVisibleHint(show)
        val homeActivity = activity as? HomeActivity
        if (homeActivity != null) {
            try {
                (homeActivity.presenter as HomePresenter).setLogVisible(show)
                (homeActivity.presenter as HomePresenter).refreshState()
            } catch (e: UninitializedPropertyAccessException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached and the receiver dropped while the view goes away, so the
        // adapter's lambda then yields null.
        if (this::vLogPager.isInitialized) {vLogPager.adapter = null }
        resultReceiver = null
        super.onDestroyView()
    }

    override fun refreshPages() {
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * This refreshes only when the adapter reports exactly two pages; any other count does
     * nothing.
     */
    override fun refreshIfNeeded() {
        if (pagerAdapter.count == 2) {
            refreshPages()
        }
    }

    override fun showGiftBadge() {
        setBadgeVisible(true)
    }

    override fun hideGiftBadge() {
        setBadgeVisible(false)
    }

    /**
     * While tab 2 is current, its badge stays hidden whatever the argument is. For example,
     * currentPage 2 with visible true still gives GONE.
     */
    fun setBadgeVisible(visible: Boolean) {
        val tabView = vTabLayout.getTabAt(2)?.customView
        val badge = tabView?.findViewById<View>(R.id.v_badge)
        if (currentPage == 2) {
            badge?.visibility = View.GONE
        } else {
            badge?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setTabWeight(tabIndex: Int, weight: Float) {
        // The tab strip is taken as the TabLayout's first child. Each tab is one of its
        // LinearLayout children.
        val tabLayout = vTabLayout.getChildAt(0) as LinearLayout
        val tab = tabLayout.getChildAt(tabIndex) as LinearLayout
        val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = weight
        // Wrap-content width with a weight shares out the strip's spare width in proportion to the
        // weights.
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        tab.layoutParams = layoutParams
    }
    
    override fun updateRestoreCounts(myListCount: Int, historyCount: Int) {
        // Only the first child page of each type is updated. A page not yet created gives null and
        // is skipped.
        childFragmentManager.fragments.filterIsInstance<HistoryFragment>().firstOrNull()?.apply {
            pendingCount = historyCount
            vRestoreNumber?.text = getString(R.string.menu_restore, historyCount.toString())
        }

        childFragmentManager.fragments.filterIsInstance<MyListFragment>().firstOrNull()?.apply {
            pendingCount = myListCount
            vRestoreNumber?.text = getString(R.string.menu_restore, myListCount.toString())
        }
    }

    override fun applyTabWeights() {
        // With weights 3, 3, 5 and 5, the spare width is split as 3/16, 3/16, 5/16 and 5/16.
        setTabWeight(0, 3f)
        setTabWeight(1, 3f)
        setTabWeight(2, 5f)
        setTabWeight(3, 5f)
    }

    fun scrollListsToTop() {
        (pagerAdapter.getItem(vLogPager.currentItem) as? MyListFragment)?.apply {
            if (vStories != null) vStories.scrollToPosition(0)
        }
        (pagerAdapter.getItem(vLogPager.currentItem) as? HistoryFragment)?.apply {
            if (vStories != null) vStories.scrollToPosition(0)
        }
    }

    class LogResultReceiver(fragment: LogFragment) : BaseResultReceiver<LogFragment>(fragment) {
        override fun handleResult(resultCode: Int, resultData: Bundle?, fragment: LogFragment) {
            // Any non-null bundle shows the badge on tab 3; the result code is not looked at.
            if (resultData != null) {
                fragment.vTabLayout.getTabAt(3)?.customView?.apply {
                    findViewById<View>(R.id.v_badge)?.let { ViewUtils.show(it) }
                }
            }
        }
    }

}
