/*
 * Shows the ranking tabs: a ViewPager bound to a TabLayout, filled when the presenter delivers
 * sub-menus through showTabs. Tab choices reach the presenter from pager swipes and from
 * HomeActivity's pendingTabType, which is consumed once and reset. The presenter drives the rest
 * through view callbacks: the retry dialog when this fragment is visible, bonus alerts, and a
 * loading dialog for ad events. Dialogs, the adapter and the pager's adapter are released in
 * onDestroyView.
 */
package vn.braronex.app.peep.screen.popular

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import app.mvp.BaseFragment
import app.util.AppUtils
import app.choice.view.AppDialog
import app.choice.view.NoticeDialog
import java.util.ArrayList
import jp.peep.app.R
import logging.Logger2
import app.popular.PopularPresenter
import app.popular.PopularPresenterImpl
import app.popular.PopularTabAdapter
import app.popular.PopularView
import vn.braronex.app.peep.api.entity.SubMenu
import vn.braronex.app.peep.screen.home.HomeActivity
import kotlin.UninitializedPropertyAccessException

class PopularFragment : BaseFragment<PopularPresenter>(), PopularView {
    override fun getLayoutId(): Int = R.layout.fragment_popular

    // View group
    @BindView(R.id.vp_popular)
    lateinit var vPopularViewPager: ViewPager

    @BindView(R.id.tl_popular)
    lateinit var vTabLayout: TabLayout

    // Vars
    var pagerAdapter: PopularTabAdapter? = null
    var alertDialog: AppDialog? = null
    var loadingDialog: NoticeDialog? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun setupListeners() {
        // Remove ripple material effect
        vTabLayout.tabRippleColor = null

        // Set up viewPager and tabLayout
        vTabLayout.setupWithViewPager(getPopularViewPager())

        (requireActivity() as HomeActivity).pendingTabType.observe(viewLifecycleOwner, Observer {
            // Only a non-null value is acted on; resetting it to null afterwards fires the
            // observer again with null, which is skipped, so each pending tab is applied once.
            it?.apply {
                (presenter as PopularPresenter).onTabSelected(this)
                (requireActivity() as HomeActivity).pendingTabType.value = null
            }
        })
    }

    fun getPopularViewPager() = vPopularViewPager

    override fun selectTab(position: Int) {
        getPopularViewPager().currentItem = position
    }

    fun showLoadingDialog() {
        // Any earlier loading dialog is dismissed before a new one replaces it, so at most one is
        // referenced.
        loadingDialog?.dismiss()
        loadingDialog = NoticeDialog(requireContext(), R.style.DialogFullScreen)
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    override fun onWatched() {
        Logger2.instance.log("adsWatched")
    }

    override fun isReady(): Boolean
        {
            // When the fragment is hidden no dialog is shown and false is returned; when visible,
            // any previous retry dialog is replaced, and retrying reloads through the presenter.
            return if (userVisibleHint) { // Show the retry dialog only while this fragment is visible
                alertDialog?.dismiss()

                alertDialog = AppUtils.showRetryDialog(requireContext()) {
                    (presenter as PopularPresenter).getData()
                }

                true
            } else false
        }

    override fun showBonus(title: String, content: String) {
        AppUtils.showAlertDialog(requireContext(), title, content, R.string.close)
        (presenter as PopularPresenter).trackEvent("inlcw3")
    }

    override fun onRewardUnknown() {
        showLoadingDialog()
    }

    override fun onTimeOut() {
        showLoadingDialog()
    }

    override fun onPrepared() {
        showLoadingDialog()
    }

    override fun onPlay() {
        Logger2.instance.log("playAds")
    }

    override fun onClose() {
    }

    override fun onDestroyView() {
        // The guard avoids an UninitializedPropertyAccessException when the pager was never bound;
        // clearing the adapter stops the pager holding the old child pages.
        if (this::vPopularViewPager.isInitialized) getPopularViewPager().adapter = null
        pagerAdapter = null
        alertDialog?.dismiss()
        alertDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // If the call reaches a lateinit property that is not yet set, the exception is printed
        // and resume carries on without refreshing.
        try {
            (presenter as PopularPresenter).refreshIfPending()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    /** Loads the ranking again (the home screen asks when it comes back). */
    fun reloadData() {
        // Without an attached presenter the reload request is dropped.
        if (!isPresenterAttached) return
        (presenter as PopularPresenter).getData()
    }

    @OnClick
    fun onRetryClicked() {
        (presenter as PopularPresenter).getData()
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onPresenterReady() {
        (presenter as PopularPresenter).attachView(this)
    }

    override fun injectComponent() {
        presenter = PopularPresenterImpl(requireContext())
    }

    override fun showTabs(subMenus: ArrayList<SubMenu>, position: Int) {
        // A new adapter is built on every call, so calling again replaces all tab pages.
        pagerAdapter = PopularTabAdapter(childFragmentManager, subMenus)

        // Set up popular viewPager
        getPopularViewPager().adapter = pagerAdapter
        // Keeps every tab page alive off screen; with 4 sub-menus, up to 4 pages on each side stay
        // loaded.
        getPopularViewPager().offscreenPageLimit = subMenus.size
        // The previous listener is removed first so repeated showTabs calls do not stack
        // listeners.
        pageChangeListener?.let { getPopularViewPager().removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The home screen's presenter is refreshed before this presenter learns the new tab
            // position.
            override fun onPageSelected(position: Int) {
                (activity as HomeActivity).refreshPresenter()
                (presenter as PopularPresenter).onTabSelected(position)
            }
        }
        getPopularViewPager().addOnPageChangeListener(pageChangeListener!!)
        // Set after the listener is added, so a change of page made here is reported through
        // onPageSelected.
        getPopularViewPager().currentItem = position
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Members the Java callbacks call
    /** The pager of the manga and novel rankings. */
    fun getViewPager(): ViewPager = getPopularViewPager()
}
