/*
 * Shows story results for a search keyword in a paged list and works like the author results
 * screen. The presenter gets the keyword once, sends pages back through addCollections, and is
 * asked for more when scrolling stops with the last row fully visible. Story taps are passed on to
 * the presenter, while cover taps open a cover view on the host activity with tracking data that
 * names this screen. Scrolling, touching and story taps call refreshPresenter on the host, so the
 * host must be a HomeActivity, while cover taps need only an MvpActivity.
 */
package vn.braronex.app.peep.screen.searching.result.story

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.model.SearchStory
import app.mvp.BaseFragment
import app.imageload.ViewUtils
import app.imageload.hide

import butterknife.BindView

import jp.peep.app.R

import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.searching.result.SearchResultFragment
import vn.braronex.app.peep.view.loading.LoadingView

import searchstory.SearchResultStoryAdapter
import searchstory.SearchResultStoryPresenter
import searchstory.SearchResultStoryPresenterImpl
import searchstory.SearchResultStoryView
import searchstory.StoryClickCallback

class SearchResultStoryFragment : BaseFragment<SearchResultStoryPresenter>(),
    SearchResultStoryView, StoryClickCallback {
    @BindView(R.id.v_story_list)
    lateinit var vStoryList: RecyclerView

    @BindView(R.id.v_empty)
    lateinit var vEmpty: View

    @BindView(R.id.v_loading)
    lateinit var vLoading: LoadingView

    @BindView(R.id.v_refresh)
    lateinit var vRefresh: SwipeRefreshLayout

    @JvmField
    var adapter: SearchResultStoryAdapter? = null

    @JvmField
    var keyword: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result_story
    }

    override fun injectComponent() {
        presenter = SearchResultStoryPresenterImpl(requireContext())
        // The presenter takes the keyword only here, so it must be set on the fragment before this
        // runs.
        presenter.setKeyword(keyword)
    }

    override fun initArguments() {
        adapter = SearchResultStoryAdapter(requireContext())
        adapter!!.
        callback = this
    }

    override fun setupListeners() {

        val linearLayoutManager = LinearLayoutManager(requireContext())
        vStoryList.layoutManager = linearLayoutManager
        vStoryList.itemAnimator = null
        vStoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // While the loading view is visible, scrolling requests nothing, which keeps the
                // same page from being asked for twice.
                if (!this@SearchResultStoryFragment::vLoading.isInitialized || vLoading.visibility == View.VISIBLE) {
                    return
                }

                if (newState == 0) {
                    // Load the next page once the last item is fully visible
                    val lastVisibleTrackItemView = recyclerView.findViewHolderForAdapterPosition(
                        (adapter?.itemCount ?: 0) - 1
                    )
                    if (null != lastVisibleTrackItemView) {
                        // For example, a list 1200 high with the last row at y 1050 and 200 high
                        // gives 1250, so the row is cut off and no page loads.
                        if (recyclerView.height >= lastVisibleTrackItemView.itemView.y + lastVisibleTrackItemView.itemView.height) {
                            presenter.loadData(false)
                        }
                    }
                }
                if (newState == 1) {
                    (activity as HomeActivity).refreshPresenter()
                }
            }
        })

        vRefresh.setColorSchemeResources(
            R.color.colorPrimary, R.color.colorSecondary,
            R.color.colorThirdary
        )

        vRefresh.setOnRefreshListener {
            presenter.loadData(true)
            // The spinner is hidden right away and does not track when the load finishes.
            vRefresh.isRefreshing = false
        }
        vStoryList.adapter = adapter
        vStoryList.setOnTouchListener { _, _ ->
            (activity as HomeActivity).refreshPresenter()
            false
        }
    }

    override fun clearAdapter() {
        // This uses the same reload call that addCollections uses when a first batch arrives.
        adapter?.reload()
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
        // This loads only when the adapter exists and holds no items, so a kept list is not
        // fetched again.
        if (adapter?.itemCount == 0) presenter.loadData(true)
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        vLoading.hide()
    }

    override fun onDestroyView() {
        if (this::vStoryList.isInitialized) {
            vStoryList.clearOnScrollListeners()
            vStoryList.adapter = null
        }
        vRefresh.setOnRefreshListener(null)
        // Clearing the callback and the adapter drops their references to this fragment, and later
        // addCollections calls then leave the views alone.
        if (adapter != null) adapter!!.callback  = null
        adapter = null
        super.onDestroyView()
    }

    override fun addCollections(collections: List<SearchStory>, clear: Boolean) {
        if (adapter != null) {
            if (clear) adapter!!.items.clear()
            val oldCount = adapter!!.items.size
            adapter!!.items.addAll(collections)
            // A batch that arrives into an empty list, first or after a clear, goes through reload
            // instead of a range insert. Later batches are inserted after the old items, so 15 old
            // plus 15 new gives notifyItemRangeInserted(15, 15).
            if (oldCount == 0) {
                adapter!!.reload()
            } else {
                adapter!!.notifyItemRangeInserted(oldCount, collections.size)
            }
        }

        // A null adapter counts as not empty, and the empty view and the list are always given
        // opposite visibility.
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

    override fun onStoryClick(searchStory: SearchStory,index: Int) {
        (activity as HomeActivity).refreshPresenter()
        // The fragment keeps no click logic of its own and passes the story and its index to the
        // presenter.
        presenter.onStoryClick(searchStory,index)

    }

    override fun onStoryCoverClick(story: Story?, source: String?) {
        // activity is null when the fragment is detached, and then the cover tap is ignored.
        val activity = activity
        // The story may be null and is passed on as given, together with the source and this
        // screen's name for tracking.
        if (activity != null) {
            (activity as MvpActivity<*>).showStoryCover(story, null,
                TrackingStoryCoverParam(source, "SearchResultStoryFragment"))
        }
    }

    override fun notifyParentTab(count: Int) {
        // The count reaches the parent only when it is a SearchResultFragment and is otherwise
        // dropped.
        if (parentFragment is SearchResultFragment) {
            (parentFragment as SearchResultFragment).setStoryTabCount(count)
        }
    }
}
