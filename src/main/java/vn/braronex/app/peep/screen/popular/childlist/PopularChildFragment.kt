/*
 * Shows one page of a popular-story ranking as a vertical list inside the parent
 * PopularTabFragment's pager, with PopularChildPresenter loading the data and this fragment
 * serving as both its view and the adapter's item callback. initArguments must run before
 * injectComponent and setupListeners, because the presenter setup reads subMenu and the list takes
 * the adapter it builds. Stories reach the list either by a full reload from the presenter or by
 * copying the matching sub menu's stories out of the parent fragment's presenter. Scroll deltas go
 * to the presenter, and scrollSiblings applies a delta to another page's list in the same pager.
 */
package vn.braronex.app.peep.screen.popular.childlist

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import app.choice.view.AppDialog
import jp.peep.app.R
import kotlin.UninitializedPropertyAccessException
import app.mvp.BaseFragment
import popularchild.ChildLoadingDialog
import popularchild.ItemCallback
import popularchild.PopularChildAdapter
import popularchild.PopularChildPresenter
import popularchild.PopularChildView
import app.popular2.PopularTabLoadingDialog
import app.imageload.ViewUtils
import app.imageload.hide
import app.util.AppUtils
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.SubMenu
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.popular.tab.PopularTabFragment
import vn.braronex.app.peep.view.loading.LoadingView

class PopularChildFragment : BaseFragment<PopularChildPresenter>(),
    PopularChildView,
    ItemCallback {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var subMenu: SubMenu
    private lateinit var menu: SubMenu
    private var adapter: PopularChildAdapter? = null
    @BindView(R.id.v_loading)
    lateinit var vLoading: LoadingView
    @BindView(R.id.rv_popular_child)
    lateinit var vPopularList: RecyclerView

    private var dialog: AppDialog? = null
    /**
     * Stays -1 when the "connect_index" argument is absent, and is handed to the presenter
     * together with subMenu in injectComponent.
     */
    private var connectIndex: Int = -1

    override fun setupListeners() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        vPopularList.apply {
            layoutManager = linearLayoutManager
            itemAnimator = null
            val dividerItemDecoration = DividerItemDecoration(
                context,
                LinearLayoutManager(requireContext()).orientation
            )
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.popular_divider)
                ?.let { dividerItemDecoration.setDrawable(it) }
            addItemDecoration(dividerItemDecoration)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // vLoading is bound from the layout, so the check avoids an
                    // UninitializedPropertyAccessException when a scroll event arrives before
                    // binding.
                    if (this@PopularChildFragment::vLoading.isInitialized) {
                        if (vLoading.visibility != View.VISIBLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            (activity as HomeActivity).refreshPresenter()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    presenter.onListScrolled(dx, dy)
                }
            })
            // Inside apply this is the RecyclerView's adapter, set to the one made in
            // initArguments; if that has not run yet the list gets null.
            adapter = this@PopularChildFragment.adapter
        }
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun onStoryClick(story: Story) {
        (activity as HomeActivity).refreshPresenter()
        presenter.openStory(story, subMenu.name, menu)
    }

    override fun isReady(): Boolean {
        // The retry dialog appears only when this page and its parent are both visible to the
        // user; otherwise nothing is shown and false is returned.
        if (userVisibleHint && parentFragment?.userVisibleHint == true) {
            dialog?.dismiss()
            dialog = AppUtils.showRetryDialog(
                requireContext()
            ) { view, dialogFragment ->
                dialogFragment.dismiss()
                activity?.finish()
                true
            }
            return true
        }
        return false
    }

    override fun appendStories(clearFirst: Boolean) {
        // Returns quietly once the fragment is detached or its view has been destroyed, since
        // onDestroyView sets adapter to null.
        if (!isAdded || adapter == null) {
            return
        }
        adapter?.apply {
            // Stories are copied from the parent only while the list is empty, so a non-empty list
            // is never appended to here.
            if (itemCount <= 0) {
                val popularTabFragment = (parentFragment as? PopularTabFragment) ?: return
                // The parent may not have its presenter yet when the child is restored first
                if (!popularTabFragment.isPresenterAttached) {
                    popularTabFragment.presenter =
                        PopularTabLoadingDialog(popularTabFragment.requireContext())
                }
                // Nothing is added when the parent has no sub menu matching subMenu or its stories
                // are null or empty.
                popularTabFragment.presenter.findSubMenu(subMenu)?.stories?.apply popular@{
                    if (isNullOrEmpty()) {
                        return@popular
                    }
                    this?.let {
                        adapter?.apply {
                            if (clearFirst) {
                                stories.clear()
                            }
                            // Example: with clearFirst set and 20 stories found, positionStart is
                            // 0 and rows 0 to 19 are reported as inserted.
                            val positionStart = stories.size
                            stories.addAll(this@popular)
                            notifyItemRangeInserted(positionStart, this@popular.size)
                        }
                    }
                }
            }
        }
    }

    override fun reloadStories() {
        adapter?.apply {
            // The whole item list is replaced, so a full refresh is needed rather than a ranged
            // insert.
            items = presenter.fetchItems()
            notifyDataSetChanged()
        }
    }

    override fun hideLoading() {
        vLoading.hide()
    }

    override fun onDestroyView() {
        if (::vPopularList.isInitialized) {
            vPopularList.apply {
                clearOnScrollListeners()
                adapter = null
            }
        }
        // Clearing the callback stops the adapter from holding this fragment after its view is
        // gone.
        adapter?.callback = null
        adapter = null
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // If the presenter has not been assigned yet, the exception is printed and resuming it is
        // skipped.
        try {
            presenter.resume()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    @OnClick
    fun onRetryClicked() {
        presenter.loadStories(true)
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
        // True only when an adapter exists and holds zero items; a null adapter makes the inner
        // test true and the whole test false.
        if (!(adapter?.itemCount != 0)) {
            presenter.loadStories(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_popular_child
    }

    override fun initArguments() {
        // Both arguments are required; a missing "sub_menu" or "menu" throws a
        // NullPointerException here.
        subMenu = arguments?.getParcelable<SubMenu>("sub_menu")!!
        menu = arguments?.getParcelable<SubMenu>("menu")!!
        connectIndex = arguments?.getInt("connect_index", -1) ?: -1
        adapter = PopularChildAdapter(requireContext()).apply {
            callback = this@PopularChildFragment
        }
    }

    override fun injectComponent() {
        presenter = ChildLoadingDialog(requireContext())
        presenter.setup(subMenu, connectIndex)
    }

    override fun openStoryCover(story: Story) {
        activity?.let {
            (it as MvpActivity<*>).showStoryCover(
                story, null, TrackingStoryCoverParam(
                    "ranking", "PopularChildFragment"
                )
            )
        }
    }

    override fun scrollSiblings(dx: Int, dy: Int, position: Int) {
        val popularTabFragment = (parentFragment as? PopularTabFragment) ?: return
        val pagerAdapter = popularTabFragment.pagerAdapter ?: return
        // Positions outside the pager's list of fragment references are ignored.
        if (position < 0 || position >= pagerAdapter.fragmentRefs.size) {
            return
        }
        // If the reference no longer yields a fragment, or that page's list is not bound yet, the
        // scroll is skipped.
        pagerAdapter.fragmentRefs[position].get()?.apply {
            if (this::vPopularList.isInitialized) {
                vPopularList.scrollBy(dx, dy)
            }
        }
    }
}
