/*
 * Shows a star coin history list in a RecyclerView, with a loading view that fades out. The
 * presenter is built from a StarCoinHistoryInteractor and gets this fragment as its view. onResume
 * asks for the first load once, and onViewCreated puts a single zero-valued wrapper into the
 * adapter and reloads when the view is made again. onHistoryLoaded replaces the adapter contents
 * and sets hasNextPage and lastItemPosition. The scroll listener compares against those two fields
 * to decide when to call loadHistory again. onDestroyView detaches the listener and drops the
 * adapter.
 */
package vn.braronex.app.peep.screen.userprofile.starcoin

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R
import history.HistoryAdapter
import history.HistoryDataWrapper
import starcoin.StarCoinHistoryInteractor
import history.StarCoinHistoryPresenter
import starcoin.StarCoinHistoryView
import app.imageload.ViewUtils
import logging.Logger
import app.mvp.BaseFragment
import util.ListUtils
import butterknife.BindView
import java.util.concurrent.atomic.AtomicBoolean

class StarCoinHistoryFragment: BaseFragment<StarCoinHistoryPresenter>(), StarCoinHistoryView {

    @BindView(R.id.v_purchase_history) lateinit var vPurchaseHistory: RecyclerView
    @BindView(R.id.v_loading) lateinit var vLoading: LinearLayout

    /**
     * Set by the first onResume and never cleared, so later resumes do not repeat the initial
     * load; a view made again loads it again.
     */
    @JvmField val loadRequested = AtomicBoolean(false)

    /**
     * Created in setupListeners and set to null in onDestroyView; onViewCreated and
     * onHistoryLoaded leave the list untouched while it is null.
     */
    @JvmField var adapter: HistoryAdapter? = null
    /**
     * Taken from the first wrapper of the last loaded list; an empty list makes it false.
     */
    @JvmField var hasNextPage = false
    /**
     * Last index of the last loaded list, starting at -2 so that no visible position can match
     * before a load. An empty list sets it to -1, but then hasNextPage is false, so no load
     * follows.
     */
    @JvmField var lastItemPosition = -2

    override fun getLayoutId(): Int =
        R.layout.fragment_star_coin_history

    val recyclerView: RecyclerView
        get() = vPurchaseHistory

    override fun injectComponent() {
        // requireContext throws if the fragment is not attached, so this must run while it is.
        setPresenter(StarCoinHistoryInteractor(requireContext()))
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    override fun setupListeners() {

        val context = requireContext()

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        adapter = HistoryAdapter()
        val listener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on setupListeners having installed a LinearLayoutManager on this
                // same RecyclerView.
                val lmgr = this@StarCoinHistoryFragment.recyclerView.layoutManager
                val layoutManager = lmgr as LinearLayoutManager
                // Example: 20 items loaded gives lastItemPosition 19, so item 19 being fully
                // visible with hasNextPage true calls loadHistory(true).
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Load the next page once the last item is fully visible
                if (lastVisibleItemPosition == lastItemPosition && hasNextPage) {
                    presenter.loadHistory(true)
                }
            }
        }
        recyclerView.addOnScrollListener(listener)
        recyclerView.adapter = adapter

    }

    override fun onHistoryLoaded(giftTicketHistoryDataWrappers: MutableList<HistoryDataWrapper>) {

        val firstWrapper: HistoryDataWrapper? = ListUtils.firstOrNull(giftTicketHistoryDataWrappers)
        hasNextPage = if (firstWrapper != null) firstWrapper.hasNext else false
        lastItemPosition = giftTicketHistoryDataWrappers.size - 1

        // hasNextPage and lastItemPosition are set before this return, so they change even when no
        // adapter exists.
        val adapter = adapter ?: return

        // The loaded list replaces the current items rather than being appended, and
        // notifyDataSetChanged redraws every row.
        adapter.items.clear()
        adapter.items.addAll(giftTicketHistoryDataWrappers)
        adapter.notifyDataSetChanged()
    }

    override fun hideLoading() {

        val context = context
        // vLoading stays visible during the fade and is hidden only in onAnimationEnd.
        val animation = AnimationUtils.loadAnimation(context, R.anim.alpha_out)
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation) {
                Logger.tree.debug("onAnimationRepeat $animation")
            }

            override fun onAnimationEnd(animation: Animation) {
                ViewUtils.hide(vLoading)
            }

            override fun onAnimationStart(animation: Animation) {
                Logger.tree.debug("onAnimationStart $animation")
            }
        })
        vLoading.startAnimation(animation)

    }

    override fun onDestroyView() {
        // Reading the lateinit property before binding would throw, so cleanup runs only once the
        // view was bound.
        if (::vPurchaseHistory.isInitialized) {
            // Detaching the listener and adapter stops the RecyclerView from holding on to them
            // after this view is gone.
            recyclerView.clearOnScrollListeners()
            recyclerView.adapter = null
        }
        adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // compareAndSet makes only one resume win, even if two resumes come in quickly.
        if (loadRequested.compareAndSet(false, true)) {
            presenter.loadHistory(true)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = adapter
        if (adapter == null) {
            return
        }
        adapter.items.clear()

        // The placeholder holds "0" for each count, so something shows before the first result
        // arrives.
        val wrappers = listOf(HistoryDataWrapper(starCoin = "0", boughtItems = "0", presentItems = "0"))
        adapter.items.addAll(wrappers)
        adapter.notifyDataSetChanged()
        // A view made again (the tab came back into the pager) loads the history again.
        if (loadRequested.get()) presenter.loadHistory(false)
    }
}
