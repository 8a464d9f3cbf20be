/*
 * Hosts the popular ranking screen: a ViewPager of child ranking pages, a tab strip kept in step
 * with it, and a pull-to-refresh layout, with PopularTabPresenter loading the menu.
 * onPresenterReady reads the "menu" argument and asks the presenter for it, and the presenter
 * answers through showSubMenus, which builds the pager adapter and wires the tabs. Child pages
 * read pagerAdapter to scroll one another and this fragment's presenter to fetch their stories.
 * The activity's tabEvent is observed per view lifecycle and routed to StoryActionLambda, which
 * can start ShowDataCoroutine to move the pager after a short delay.
 */
package vn.braronex.app.peep.screen.popular.tab

import android.view.View
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import app.choice.view.AppDialog
import jp.peep.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.mvp.BaseFragment
import app.popular2.ObserverCallback
import app.popular2.PopularTabLoadingDialog
import app.popular2.PopularTabPagerHolder
import app.popular2.PopularTabPresenter
import app.popular2.PopularTabView
import app.popular2.StoryActionLambda
import populartab.TabPageChangeListener
import app.imageload.ViewUtils
import app.util.AppUtils
import vn.braronex.app.peep.api.entity.SubMenu
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.view.CustomRefresherLayout
import vn.braronex.app.peep.view.RecyclerTabLayout
import vn.braronex.app.peep.view.loading.LoadingView

class PopularTabFragment : BaseFragment<PopularTabPresenter>(), PopularTabView {

    private var subMenu: SubMenu? = null

    @BindView(R.id.vp_tab_popular)
    lateinit var vPopularViewPager: ViewPager

    @BindView(R.id.refresh_layout)
    lateinit var vRefresh: CustomRefresherLayout

    @BindView(R.id.tl_tab_popular)
    lateinit var vTabLayout: RecyclerTabLayout

    @BindView(R.id.v_loading)
    lateinit var vLoading: LoadingView

    @BindView(R.id.ll_loading)
    lateinit var vLayoutLoading: View

    /**
     * Public so child pages can reach sibling fragments through its fragmentRefs; null before the
     * first showSubMenus and after onDestroyView.
     */
    var pagerAdapter: PopularTabPagerHolder? = null
    private var dialog: AppDialog? = null
    /**
     * Null until showSubMenus runs, which onResume uses to detect that the menu never arrived.
     */
    private var subMenus: List<SubMenu>? = null
    private var pageChangeListener: TabPageChangeListener? = null

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onPresenterReady() {
        subMenu = arguments?.getParcelable("menu")
        presenter.attachView(this)
        presenter.loadMenu(subMenu)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_popular
    }

    override fun injectComponent() {
        presenter = PopularTabLoadingDialog(requireContext())
    }

    override fun showSubMenus(
        subMenus: List<SubMenu>,
        pageList: List<SubMenu>,
        rankMenu: SubMenu,
        position: Int,
        keepPosition: Boolean
    ) {
        this.subMenus = subMenus
        pagerAdapter = PopularTabPagerHolder(childFragmentManager, pageList, rankMenu)
        vPopularViewPager.adapter = pagerAdapter
        // The tab strip is hidden when there are no sub menus at all.
        ViewUtils.setGone(vTabLayout, subMenus.isEmpty())
        val pageTitles = pageList.map { it.name }
        if (rankMenu.code == "comic") {
            vTabLayout.setPaddingHorizontal(
                requireContext().resources.getDimensionPixelSize(R.dimen._12dp)
            )
            vTabLayout.setTabIndicatorDrawable(R.drawable.tab_layout_manga_ranking_indicator)
        } else {
            // With fewer than two sub menus the tab strip does not loop.
            if (subMenus.size < 2) vTabLayout.setInfinityLoop(false)
            else vTabLayout.setInfinityLoop(true)
        }
        vTabLayout.setItemsTitle(subMenus.map { it.name })
        // Keeping as many off-screen pages as there are pages keeps every child page alive, so
        // switching pages does not recreate them.
        vPopularViewPager.offscreenPageLimit = pageList.size
        vPopularViewPager.setCurrentItem(position)
        // The previous listener is removed first so repeated calls leave exactly one
        // TabPageChangeListener on the pager.
        pageChangeListener?.let { vPopularViewPager.removeOnPageChangeListener(it) }
        pageChangeListener = TabPageChangeListener(this)
        vPopularViewPager.addOnPageChangeListener(pageChangeListener!!)
        vTabLayout.setUpWithViewPager(vPopularViewPager)

         (requireActivity() as HomeActivity).tabEvent.removeObservers(viewLifecycleOwner)
         (requireActivity() as HomeActivity).tabEvent
             .observe(viewLifecycleOwner, ObserverCallback(
                 StoryActionLambda(pageList, this, keepPosition, 0)))
    }

    /**
     * Waits 10 ms, then on the main thread moves the pager to position unless keepPosition is set
     * or the pager is not bound.
     */
    suspend fun showDataAfterDelay(
        keepPosition: Boolean,
        position: Int,
    ) {
        delay(10L)
        withContext(Dispatchers.Main) {
            if (::vPopularViewPager.isInitialized && !keepPosition) {
                vPopularViewPager.setCurrentItem(position)
            }
        }
    }


    override fun setupListeners() {
        vRefresh.apply {
            setColorSchemeResources(
                R.color.colorPrimary, R.color.colorSecondary,
                R.color.colorThirdary
            )
            setOnRefreshListener {
                // subMenu is set in onPresenterReady; a pull before then, or with no "menu"
                // argument, throws a NullPointerException.
                presenter.refresh(subMenu!!)
            }

            // The refresh spinner's start and end offsets are both larger when the tab strip is
            // visible, so it appears below the tabs.
            val start =
                if (vTabLayout.visibility == View.VISIBLE) resources.getDimensionPixelSize(R.dimen.margin_46) else 0
            val end =
                if (vTabLayout.visibility == View.VISIBLE) resources.getDimensionPixelSize(R.dimen.margin_80) else resources.getDimensionPixelSize(
                    R.dimen.margin_46
                )

            setProgressViewOffset(false, start, end)
        }
        // Consuming touches when the strip has fewer than two items makes a single tab inert.
        vTabLayout.setOnTouchListener { v, event ->
            if (vTabLayout.getItemCount() < 2) {
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }
    }

    override fun onDestroyView() {
        if (::vPopularViewPager.isInitialized) {
            vPopularViewPager.apply {
                adapter = null
            }
        }
        dialog?.dismiss()
        dialog = null
        vRefresh.setOnRefreshListener(null)
        this.pagerAdapter = null
        super.onDestroyView()
    }

    override fun showLoading() {
        ViewUtils.show(vLayoutLoading)
    }

    override fun hideLoading() {
        // Refreshing is enabled again once loading ends, undoing disableRefresh.
        vRefresh.isEnabled = true
        ViewUtils.hide(vLayoutLoading)
    }

    override fun stopRefreshing() {
        vRefresh.isRefreshing = false
    }

    override fun disableRefresh() {
        vRefresh.isEnabled = false
    }

    override fun updateTabVisibility() {
        val tabLayout = vTabLayout
        val pager = pagerAdapter
        // The tabs hide when no adapter exists yet or it has zero pages.
        val shouldHide = pager == null || pager.count == 0
        ViewUtils.setGone(tabLayout, shouldHide)
    }

    override fun onResume() {
        super.onResume()
        // Requests the menu again on resume if showSubMenus has not run yet.
        if (subMenus == null) {
            presenter.loadMenu(subMenu)
        }
    }

    /**
     * Unlike the child page, this always shows the retry dialog and returns true; retrying asks
     * the presenter for the menu again.
     */
    override fun isReady(): Boolean {
        dialog?.dismiss()
        dialog = AppUtils.showRetryDialog(
            requireContext()
        ) { view, dialogFragment ->
            presenter.loadMenu(subMenu)
            false
        }
        return true
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The coroutine StoryActionLambda kind 0 launches to run showDataAfterDelay.
     */
    class ShowDataCoroutine(
        private val fragment: PopularTabFragment,
        private val keepPosition: Boolean,
        private val position: Int,
        completion: Continuation<*>?
    ) : (CoroutineScope, Continuation<in Unit>) -> Any? {
        /**
         * startCoroutineUninterceptedOrReturn runs the block on the calling thread up to its first
         * suspension and returns COROUTINE_SUSPENDED when it suspends, which the 10 ms delay in
         * showDataAfterDelay causes, or the block's result if it completes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
            suspend { fragment.showDataAfterDelay(keepPosition, position) }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

}
