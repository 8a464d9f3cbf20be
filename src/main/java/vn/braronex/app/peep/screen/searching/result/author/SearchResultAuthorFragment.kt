/*
 * Shows the author results for a search keyword in a paged list, backed by a presenter that gets
 * the keyword when it is created. The presenter sends pages back through addCollections, which
 * replaces or appends the adapter's items and switches between the list and the empty view. When
 * scrolling stops with the last row fully visible, the next page is requested, and a swipe asks
 * for a fresh first page. Touching or dragging the list, or tapping an author, calls
 * refreshPresenter on the host, so the host must be a HomeActivity. Tapping an author logs an
 * analytics event and opens that author's page.
 */
package vn.braronex.app.peep.screen.searching.result.author

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import jp.peep.app.R

import logging.Logger
import app.model.ResultEvent
import app.mvp.BaseFragment
import app.ui.click.ClickCallback
import app.ui.click.ClickOwner
import searchauthor.SearchResultAuthorPresenter
import searchauthor.SearchResultAuthorPresenterImpl
import searchauthor.SearchResultAuthorView
import app.util.AnalyticsHolder
import app.imageload.ViewUtils
import app.imageload.hide

import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.searching.result.SearchResultFragment
import vn.braronex.app.peep.view.loading.LoadingView

class SearchResultAuthorFragment : BaseFragment<SearchResultAuthorPresenter>(),
    SearchResultAuthorView, ClickCallback {

    @BindView(R.id.v_author_list)
    lateinit var vAuthorList: RecyclerView
    @BindView(R.id.v_empty)
    lateinit var vEmpty: View
    @BindView(R.id.v_loading)
    lateinit var vLoading: LoadingView
    @BindView(R.id.v_refresh)
    lateinit var vRefresh: SwipeRefreshLayout

    @JvmField
    var adapter: ClickOwner? = null

    /**
     * The keyword is read only once, in injectComponent, so it must be assigned before that call
     * to reach the presenter.
     */
    @JvmField
    var keyword: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result_author
    }

    override fun injectComponent() {
        // This is the only place the presenter receives the keyword, so a later change to keyword
        // never reaches it.
        presenter = SearchResultAuthorPresenterImpl(requireContext())
        presenter.setKeyword(keyword)

    }

    override fun initArguments() {
        adapter = ClickOwner(requireContext())
        // The adapter reports taps back through onItemClick, and onDestroyView cuts this link
        // again.
        adapter!!.callback = this
    }

    override fun setupListeners() {

        val linearLayoutManager = LinearLayoutManager(requireContext())
        vAuthorList.layoutManager = linearLayoutManager
        vAuthorList.itemAnimator = null
        val dividerItemDecoration = DividerItemDecoration(
            vAuthorList.context, linearLayoutManager.orientation
        )
        val dividerDrawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.search_divider)
        if (dividerDrawable!=null){
            dividerItemDecoration.setDrawable(dividerDrawable)
        }
        vAuthorList.addItemDecoration(dividerItemDecoration)

        vAuthorList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // No page is requested while the loading view is visible, so one scroll cannot ask
                // for the same page twice, and none is requested before vLoading has been bound.
                if (!this@SearchResultAuthorFragment::vLoading.isInitialized || vLoading.visibility == View.VISIBLE) {
                    return
                }

                // State 0 is SCROLL_STATE_IDLE, and the holder is null unless the last item is
                // laid out, so stopping mid-list loads nothing.
                if (newState == 0) {
                    // Load the next page once the last item is fully visible
                    val lastVisibleTrackItemView = recyclerView.findViewHolderForAdapterPosition(
                        (adapter?.itemCount ?: 0) - 1
                    )
                    if (null != lastVisibleTrackItemView) {
                        // The next page loads only when the last row's bottom edge is inside the
                        // list. For example, a list 1000 high with the last row at y 820 and 180
                        // high gives 1000, which passes, while a row at y 900 gives 1080 and does
                        // not.
                        if (recyclerView.height >= lastVisibleTrackItemView.itemView.y + lastVisibleTrackItemView.itemView.height) {
                            presenter.loadData(false)
                        }
                    }
                }
                // State 1 is SCROLL_STATE_DRAGGING.
                if (newState == 1) {
                    (activity as HomeActivity).refreshPresenter()
                }
            }
        })

        vRefresh.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorSecondary,
            R.color.colorThirdary
        )
        vRefresh.setOnRefreshListener {
            presenter.loadData(true)
            // The swipe spinner is cleared at once and does not wait for the load to finish.
            vRefresh.isRefreshing = false
        }
        vAuthorList.adapter = adapter
        vAuthorList.setOnTouchListener { _, _ ->
            (activity as HomeActivity).refreshPresenter()
            false
        }
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
        // The first page loads only when the adapter exists and is empty, so returning with items
        // kept does not reload. If adapter is null, null == 0 is false and nothing loads.
        if (adapter?.itemCount == 0) presenter.loadData(true)
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        vLoading.hide()
    }

    override fun onDestroyView() {
        if (this::vAuthorList.isInitialized) {
            vAuthorList.clearOnScrollListeners()
            vAuthorList.adapter = null
        }
        vRefresh.setOnRefreshListener(null)
        // Clearing the callback and the adapter drops their references to this fragment, and from
        // then on addCollections no longer changes any list.
        if (adapter!= null) adapter!!.callback  = null
        adapter = null
        super.onDestroyView()
    }

    override fun addCollections(collections: List<ResultEvent>, clear: Boolean) {
        if (adapter != null) {
            if (clear) adapter!!.items.clear()
            val oldCount = adapter!!.items.size
            adapter!!.items.addAll(collections)
            // When the list was empty, after a clear or on the first page, the item state is reset
            // and everything is redrawn. Otherwise only the new range is announced: 20 old items
            // plus 10 new gives notifyItemRangeInserted(20, 10).
            if (oldCount == 0) {
                adapter!!.itemState.reset()
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.notifyItemRangeInserted(oldCount, collections.size)
            }
        }

        // With no adapter, isEmpty is false, so the list side stays visible, and the two views are
        // always given opposite visibility.
        val isEmpty = adapter!= null && adapter!!.itemCount == 0
        if (this::vEmpty.isInitialized && this::vRefresh.isInitialized) {
            ViewUtils.setGone(vEmpty, !isEmpty)
            ViewUtils.setGone(vRefresh, isEmpty)
        }
    }

    override fun showEmpty() {
        ViewUtils.hide(vRefresh)
        ViewUtils.show(vEmpty)
    }

    override fun onItemClick(searchAuthor: ResultEvent, order: Int) {
        (activity as HomeActivity).refreshPresenter()
        val bundle = Bundle()
        // The event carries the keyword, the tapped author's id and the row's order.
        bundle.putString("word", keyword)
        bundle.putInt("author_id", searchAuthor.authorId)
        bundle.putInt("order", order)
        AnalyticsHolder.firebaseAnalytics
            .logEvent("search_result_tapped", bundle)
        Logger.tag("Firebase-Event")
            .log("Event: search_result_tapped </br> +++++ Extra data: $bundle")
        val intent = Intent(requireContext(), AuthorInfoActivity::class.java)
        intent.putExtra("key_author_id", searchAuthor.authorId)
        startActivity(intent)
    }

    override fun notifyParentTab(count: Int) {
        // The count is dropped when this fragment is not nested in a SearchResultFragment.
        if (parentFragment is SearchResultFragment) {
            (parentFragment as SearchResultFragment).setAuthorTabCount(count)
        }
    }
}
