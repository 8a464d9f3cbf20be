/*
 * Shows a paged list of stories taken from a path or endpoint in the intent. handleIntent picks
 * the presenter source and the close-button mode, rebuilds the list through setupList, and asks
 * for the first page. showStories appends the pages the presenter delivers, and scrolling to rest
 * with the last row fully visible requests the next page. restart relaunches the same intent with
 * CLEAR_TOP and SINGLE_TOP, and reloadOnResume makes the resulting onNewIntent skip one reload.
 */
package vn.braronex.app.peep.screen.viewallstories

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import app.util.AppUtils
import viewall.ItemHolder
import viewall.ItemCallback
import viewall.StoryAdapter
import viewall.ViewAllStoriesPresenter
import listeners.StoriesListener
import topic.TopicInfo
import app.imageload.hide
import app.imageload.show

import jp.peep.app.R

import vn.braronex.app.peep.PeepApp
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.loading.LoadingView

class ViewAllStoriesActivity : MvpActivity<ViewAllStoriesPresenter>(), ItemCallback, StoriesListener {

    @BindView(R.id.vGenreTitle)
    lateinit var vGenreTitle: TextView

    @BindView(R.id.vStoriesList)
    lateinit var vStoriesList: RecyclerView

    @BindView(R.id.vLoading)
    lateinit var vLoading: LoadingView

    @BindView(R.id.imgBack)
    lateinit var imgBack: ImageView

    @BindView(R.id.imgClose)
    lateinit var imgClose: ImageView

    /**
     * Created anew by each setupList and nulled in onDestroy, so a new intent starts with no
     * items.
     */
    private var adapter: StoryAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * At most one retry dialog is kept; showProgressDialog dismisses the previous one.
     */
    private var dialog: Dialog? = null

    /**
     * Read by setupList; an intent whose branch does not set it keeps the previous value.
     */
    private var showCloseButton: Boolean = false
    /**
     * Read only in onNewIntent: false makes the next new intent skip handleIntent once, and the
     * flag is then set back to true.
     */
    private var reloadOnResume: Boolean = true

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun injectPresenter() {
        presenter.injectView(this)
    }

    override fun initPresenter() {
        initPresenterWith(ItemHolder(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_view_all_stories
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of the title and tracking extras then see the new intent.
        setIntent(intent)
        if (reloadOnResume) {
            handleIntent(intent)
        } else {
            reloadOnResume = true
        }
    }

    override fun restart() {
        // Set before startActivity so the onNewIntent this relaunch delivers does not rebuild the
        // list.
        reloadOnResume = false
        vStoriesList.scrollToPosition(DEFAULT_VALUE)
        PeepApp.get()?.also {
            // addFlags ORs the flags into the current intent, so repeated restarts leave them
            // unchanged.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    override fun hideLoading() {
        vLoading.stopLoading()
    }

    override fun showLoadingMore() {
        vLoading.show()
    }

    private fun setupList() {
        imgBack.setOnClickListener { finish() }
        imgClose.setOnClickListener { finish() }
        if (showCloseButton) {
            imgClose.show()
            imgBack.hide()
        }
        layoutManager = LinearLayoutManager(this)
        vStoriesList.layoutManager = layoutManager
        // A fresh LinearLayoutManager is vertical, so the divider is drawn between rows.
        val div = DividerItemDecoration(vStoriesList.context, LinearLayoutManager(this).orientation)
        ContextCompat.getDrawable(this, R.drawable.view_all_divider)?.let {
            div.setDrawable(it)
        }
        // A new intent sets the list up again: the last setup's divider and scroll listener go.
        if (vStoriesList.itemDecorationCount > 0) vStoriesList.removeItemDecorationAt(0)
        vStoriesList.clearOnScrollListeners()
        vStoriesList.addItemDecoration(div)
        vStoriesList.layoutManager = layoutManager
        adapter = StoryAdapter(this, false, this)
        adapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
        vStoriesList.adapter = adapter
        vStoriesList.itemAnimator = null
        vStoriesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!this@ViewAllStoriesActivity::vLoading.isInitialized) return
                // No page is requested while the loading view is showing, which stops duplicate
                // requests.
                if (vLoading.visibility == View.VISIBLE) return

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // With 20 items the cursor is 19; with none it is -1, no holder is found and
                    // nothing loads.
                    val cursor = (adapter?.itemCount ?: DEFAULT_VALUE) - 1
                    val viewHolder: RecyclerView.ViewHolder? =
                        recyclerView.findViewHolderForAdapterPosition(cursor)

                    viewHolder?.let {
                        // Loads when the last row's bottom fits in the list: with height 1000, a
                        // row at y 850 of height 150 gives 1000 and loads, while y 900 gives 1050
                        // and does not.
                        if (recyclerView.height >= it.itemView.y + it.itemView.height)
                            presenter.loadMore(false)
                    }
                }

            }
        })
    }

    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            // "/abc" becomes "abc"; an intent without data gives "".
            val path = intent.data?.path?.removePrefix("/") ?: ""
            val isStoryListFromDeepLink = intent.getBooleanExtra("is_story_list", false)
            val endPointStoryList = intent.getStringExtra("end_point_story_list") ?: ""
            val isViewAllFromHome = intent.getBooleanExtra("is_from_home_view_all", false)
            val showViewAll = path.isNotEmpty() || endPointStoryList.isNotEmpty()

            // In the VIEW branch, an intent with neither a story-list flag nor a path sets no
            // source, but loadMore still runs when the endpoint is non-empty.
            if (action == Intent.ACTION_VIEW) {
                if (isStoryListFromDeepLink) {
                    presenter.getStoryList(endPointStoryList)
                    showCloseButton = !isViewAllFromHome
                } else if (path.isNotEmpty()) {
                    showCloseButton = true
                    presenter.getViewAllStoryPath(path)
                }
                setupList()
                if (showViewAll) {
                    presenter.loadMore(true)
                }
            } else {
                setupList()
                presenter.getViewAllStoryPath(
                    intent.getStringExtra("view_all_path") ?: ""
                )
                presenter.loadMore(true)
            }
        }
    }

    override fun showStories(
        list: List<Story>, reset: Boolean, title: TopicInfo?, hasMore: Boolean
    ) {
        adapter?.hasMore = hasMore
        // Falls back from the topic title to the "title" extra and then to "".
        vGenreTitle.text = title?.title ?: intent.getStringExtra("title") ?: ""
        adapter?.let {
            if (reset) {
                it.items.clear()
                it.notifyDataSetChanged()
            }
            val oldSize = it.items.size
            it.items.addAll(list)
            // With 20 items and 10 new ones, oldSize is 20 and rows 20 to 29 are inserted.
            it.notifyItemRangeInserted(oldSize, list.size)
        }
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun showProgressDialog(): Boolean {
        dialog?.dismiss()
        dialog = AppUtils.showRetryDialog(this) {
            // Retrying asks for a page with false, the same argument the scroll listener uses.
            presenter.loadMore(false)
        }
        return true
    }

    override fun onCoverClick(story: Story?) {
        val bundle = intent?.extras
        // Tracking falls back to "others" when no location extra was given.
        val location = bundle?.getString("location_tracking_cover") ?: "others"
        val trackParam = TrackingStoryCoverParam(
            location, "ViewAllStoriesActivity"
        )
        AppUtils.finishIfFromStore(this)
        openStory(story, null, trackParam)
    }

    override fun updateStoryState(storyId: Int, state: Boolean) {
        // Only the first matching story changes, and nothing is notified, so the visible row is
        // not redrawn here.
        adapter?.items?.forEachIndexed { index, story ->
            if (story.id == storyId) {
                adapter?.items?.get(index)?.isInMyList = state

                return
            }
        }
    }

    override fun onStoryClick(story: Story, pos: Int) {
        presenter.wantToRead(story, pos)
    }

    override fun onDestroy() {
        // The view may never have been bound if creation failed early; the check avoids touching
        // an unset field.
        if (::vStoriesList.isInitialized) {
            vStoriesList.clearOnScrollListeners()
            vStoriesList.adapter = null
        }
        adapter = null
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When nothing else handles back, the activity finishes instead of calling super.
        if (!handledBackPressed()) finish()
    }


    // The list's adapter for the Java dispatcher (DeferredViewAction kind 19); null until the list is set up.
    fun getStoriesAdapter(): StoryAdapter? = adapter
}
