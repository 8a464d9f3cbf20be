/*
 * Shows a grid of banners, headers and stories for one day of the week, filled page by page
 * through presenter callbacks to showItems. initArguments must run before injectComponent and
 * onPresenterReady, because those read dayOfWeek and adapter. Another page is requested when
 * scrolling stops with the last item fully on screen. Swipe-to-refresh reloads from the start and
 * replaces the items. Story, banner and deep-link clicks go to the host activity or to a URL
 * opener.
 */
package vn.braronex.app.peep.screen.postonweek

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.BaseFragment
import butterknife.BindView
import butterknife.OnClick
import callback.ItemCallback
import app.choice.view.AppDialog
import jp.peep.app.R
import postchild.BannerCallback
import app.banner.BannerAdapter
import postchild.PostChildPresenter
import app.banner.BannerPresenter
import app.banner.BannerView
import app.banner.BannerItem
import postchild.PostStoryCallback
import app.itemtype.BannerItemType
import app.util.AppUtils
import app.imageload.ViewUtils
import app.imageload.hide
import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.api.entity.DayOfWeek
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.view.loading.LoadingView
import java.util.ArrayList
import kotlin.UninitializedPropertyAccessException

class PostChildFragment : BaseFragment<PostChildPresenter>(), BannerView, ItemCallback,
  BannerCallback, PostStoryCallback {

  @BindView(R.id.rv_post_child)
  lateinit var vPostChild: RecyclerView

  @BindView(R.id.refresh_layout)
  lateinit var vRefresh: SwipeRefreshLayout

  @BindView(R.id.v_loading)
  lateinit var vLoading: LoadingView

  private var dialog: AppDialog? = null
  private lateinit var adapter: BannerAdapter
  /**
   * Null when the "day_of_week" argument is absent, in which case the presenter is never given a
   * day.
   */
  private var dayOfWeek: DayOfWeek? = null

  override fun getLayoutId() = R.layout.fragment_post_child

  override fun onPresenterReady() {
    presenter.attachView(this)
    // Loads only when the adapter is empty, so re-attaching while items are still present does not
    // append a duplicate page.
    if (adapter.itemCount == 0) presenter.loadPosts(false)
  }

  override fun initArguments() {
    dayOfWeek = arguments?.getParcelable("day_of_week")
    adapter = BannerAdapter(requireContext()).also {
      it.storyCallback = this
      it.bannerCallback = this
      it.itemCallback = this
    }
  }

  override fun injectComponent() {
    setPresenter(BannerPresenter(requireContext()))
    dayOfWeek?.let { presenter.setDayOfWeek(it) }
  }

  override fun setupListeners() {
    // The grid has three columns. Banners and headers span all 3, and each other item takes 1, so
    // stories sit three to a row.
    val layoutManager = GridLayoutManager(requireContext(), 3).also {
      it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(i: Int): Int = when (adapter.getItemViewType(i)) {
          BannerItemType.BANNER.ordinal, BannerItemType.HEADER.ordinal -> 3
          else -> 1
        }
      }
    }
    vPostChild.layoutManager = layoutManager
    vPostChild.itemAnimator = null
    vPostChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // No-op
      }

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Nothing is requested while the loading view is visible, so a page already in flight is
        // not requested again. The isInitialized check covers callbacks that arrive before the
        // view is bound.
        if (!::vLoading.isInitialized || (vLoading.visibility == View.VISIBLE)) return
        // Load more once the last item is fully visible
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // The holder is null when the last position is not laid out, so no load starts unless
          // the end of the list is on screen.
          val vh = recyclerView.findViewHolderForAdapterPosition(adapter.itemCount - 1)
          vh?.let {
            // Checks the item's bottom edge against the list height. For example, with a height of
            // 1200, y of 1000 and an item height of 200, 1200 >= 1200 triggers a load; an item
            // height of 250 would not.
            if (recyclerView.height >= it.itemView.y + it.itemView.height) presenter.loadPosts(false)
          }
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          (activity as HomeActivity).refreshPresenter()
        }
      }
    })
    vRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorSecondary, R.color.colorThirdary)
    // Passes true so that showItems clears the old items instead of appending to them.
    vRefresh.setOnRefreshListener { presenter.loadPosts(true) }
    vPostChild.adapter = adapter
  }

  override fun onResume() {
    super.onResume()
    try {
      presenter.onResumed()
      // Redraws the whole list only when the recomputed count differs from the one stored at the
      // last check.
      val itemCount = adapter.computeItemCount()
      if (itemCount != adapter.lastItemCount) {
        adapter.lastItemCount = itemCount
        adapter.notifyDataSetChanged()
      }
    } catch (e: UninitializedPropertyAccessException) {
      e.printStackTrace()
    }
  }

  override fun showLoading() {
    ViewUtils.show(vLoading)
  }

  override fun hideLoading() {
    vLoading.hide()
  }

  override fun onDestroyView() {
    // Detaching the scroll listeners and the adapter drops the recycler's references to them when
    // the view goes away.
    if (::vPostChild.isInitialized) {
      vPostChild.clearOnScrollListeners()
      vPostChild.adapter = null
    }
    // Any open retry dialog is closed and forgotten along with the view.
    dialog?.dismiss()
    dialog = null
    super.onDestroyView()
  }

  override fun showItems(items: ArrayList<BannerItem>, dow: DayOfWeek, isRefresh: Boolean) {
    // A refresh clears first and then redraws everything. An append inserts at the old size; for
    // example, 12 existing items plus 9 new gives notifyItemRangeInserted(12, 9). The refresh
    // spinner stops in both cases.
    if (isRefresh) adapter.items.clear()
    adapter.dayOfWeek = dow
    val pos = adapter.items.size
    adapter.items.addAll(items)
    if (isRefresh) adapter.notifyDataSetChanged() else adapter.notifyItemRangeInserted(pos, items.size)
    vRefresh.isRefreshing = false
  }

  /**
   * Returns true only when both this fragment and its parent have a true userVisibleHint. It then
   * replaces any open dialog with a retry dialog whose retry loads without refreshing. Otherwise
   * it returns false and shows nothing.
   */
  override fun isReady(): Boolean = if (userVisibleHint && (parentFragment?.userVisibleHint == true)) {
    dialog?.dismiss()
    dialog = AppUtils.showRetryDialog(requireContext()) {
      presenter.loadPosts(false)
    }
    true
  } else {
    false
  }

  /**
   * Opens the story cover through the host MvpActivity with fixed tracking values. Nothing happens
   * when the fragment is not attached.
   */
  override fun openStory(story: Story) {
    activity?.let {
      (it as MvpActivity<*>).openStoryCover(
        story, null, TrackingStoryCoverParam(
          "w-day", "PostChildFragment"
        )
      )
    }
  }

  override fun openDeepLink(deepLink: String) {
    AppUtils.openUrl(
      context,
      deepLink,
      "w-day_pickup"
    )
  }

  @OnClick
  fun onRetryClicked() {
    // Retry reloads from the start, which clears the current items.
    presenter.loadPosts(true)
  }

  override fun onBannerClicked(banner: Banner) {
    AppUtils.openUrl(
      context,
      banner.url
    )
  }

  override fun onStoryClicked(story: Story) {
    (activity as HomeActivity).refreshPresenter()
    presenter.onStorySelected(story)
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
