/*
 * Shows a paged list of one tag's stories and opens a tapped story's cover. initInjector builds
 * the presenter, then attachPresenter attaches it and reads the intent. handleIntent wires the
 * list, the next-page scroll listener and the blur, then passes the tag id to setTagId, which
 * starts the first load. The presenter answers through showTitle, showStories and the loading
 * calls, and calls isReady on connection or timeout errors to offer a retry.
 */
package vn.braronex.app.peep.screen.storiesrelatedtag

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.choice.view.AppDialog
import app.imageload.ViewUtils
import app.imageload.loadWithCacheStrategy
import app.util.AppUtils
import butterknife.BindView
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.loading.LoadingView

/**
 * Stories of a related tag, under the blurred cover of the first one. The tag id is the last path
 * segment of an ACTION_VIEW link, or else the "related_tag_id" extra; a tapped story opens its
 * cover.
 */
class StoriesRelatedTagActivity : MvpActivity<StoriesRelatedTagPresenter>(), StoriesRelatedTagView {

    @BindView(R.id.img_story_cover)
    lateinit var vStoryCover: ImageView

    @BindView(R.id.tv_genre_title)
    lateinit var vGenreTitle: TextView

    @BindView(R.id.rv_stories)
    lateinit var vStoriesList: RecyclerView

    @BindView(R.id.blur_view)
    lateinit var blurView: BlurView

    @BindView(R.id.img_close)
    lateinit var imgClose: ImageView

    @BindView(R.id.v_loading)
    lateinit var vLoading: LoadingView

    private val adapter = StoryAdapter()
    /**
     * Holds the current retry dialog, so a later one replaces it and onDestroy dismisses it.
     */
    private var loadingDialog: AppDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_stories_related_tag

    override fun initInjector() {
        presenter = StoriesRelatedTagPresenter(this)
    }

    override fun attachPresenter() {
        presenter.attachView(this)
        handleIntent(intent)
    }

    /**
     * setIntent makes later reads of intent, such as the tracking location in openStoryCover, see
     * the new extras. handleIntent then reloads from page 1 for the new tag.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        blurView.setBlurEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        blurView.setBlurEnabled(true)
    }

    override fun onDestroy() {
        // The list is a lateinit binding, so it is checked before use in case the activity is
        // destroyed before its views were bound.
        if (::vStoriesList.isInitialized) {
            vStoriesList.clearOnScrollListeners()
            vStoriesList.adapter = null
        }
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        imgClose.setOnClickListener { finish() }
        val layout = LinearLayoutManager(this)
        vStoriesList.layoutManager = layout
        vStoriesList.adapter = adapter
        vStoriesList.itemAnimator = null
        // handleIntent runs again on each new intent, so older scroll listeners are removed first;
        // otherwise each scroll would call loadStories once per stacked listener.
        vStoriesList.clearOnScrollListeners()
        vStoriesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This fires when scrolling down with the last item visible. With 20 items, last
                // visible position 19 ≥ 19 asks for the next page, which the presenter ignores
                // while a load runs or after an empty page.
                if (dy > 0 && layout.findLastVisibleItemPosition() >= layout.itemCount - 1) {
                    presenter.loadStories(false)
                }
            }
        })

        // Blur the cover image's container behind the list
        val container = vStoryCover.parent as ViewGroup
        blurView.setupWith(container)
            .setFrameClearDrawable(container.background)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(10f)
            .setHasFixedTransformationMatrix(true)

        intent.getStringExtra("title")?.let { vGenreTitle.text = it }
        val tagId = if (intent.action == Intent.ACTION_VIEW) {
            // A path ending in 42 gives 42. A missing or non-numeric last segment gives -1, and so
            // does a missing extra.
            intent.data?.lastPathSegment?.toIntOrNull() ?: -1
        } else {
            intent.getIntExtra("related_tag_id", -1)
        }
        presenter.setTagId(tagId)
    }

    override fun showTitle(title: String) {
        if (title.isNotEmpty()) vGenreTitle.text = title
    }

    override fun showStories(stories: List<Story>, flushed: Boolean) {
        // The cover changes only on a flushed, non-empty result.
        if (flushed && stories.isNotEmpty()) {
            vStoryCover.loadWithCacheStrategy(stories.first().coverUrl)
        }
        if (flushed) {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }
        // New items are appended after what is shown: 20 items plus a page of 10 inserts positions
        // 20 to 29. After a flush, pos is 0.
        val pos = adapter.items.size
        adapter.items.addAll(stories)
        adapter.notifyItemRangeInserted(pos, stories.size)
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        vLoading.stopLoading()
    }

    /** A retry dialog replaces any earlier one; retry loads the page again. */
    override fun isReady(): Boolean {
        // The presenter calls this on error codes 1 and 408, and it always returns true.
        loadingDialog?.dismiss()
        loadingDialog = AppUtils.showRetryDialog(this) {
            // The presenter advances its page only on success, so retry asks for the same page
            // again.
            presenter.loadStories(false)
        }
        return true
    }

    private fun openStoryCover(story: Story) {
        val location = intent.getStringExtra("location_tracking_cover") ?: "related_tag"
        openStory(story, null, TrackingStoryCoverParam(location, "StoriesRelatedTagActivity"))
    }

    private inner class StoryAdapter : RecyclerView.Adapter<StoryRelatedTagViewHolder>() {
        val items = ArrayList<Story>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryRelatedTagViewHolder =
            StoryRelatedTagViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_story_related_tag, parent, false)
            )

        override fun onBindViewHolder(holder: StoryRelatedTagViewHolder, position: Int) {
            val story = items[position]
            holder.vStoryImage1.loadWithCacheStrategy(story.coverUrl)
            holder.vStoryTitle1.text = story.title
            holder.vStoryAuthor1.text = story.authorName
            holder.vStoryGenre1.text = story.genre
            holder.vStoryUpdate1.text = story.nextUpdateSchedule
            // These three texts are not filled from the story; they are set empty so a reused row
            // shows nothing here.
            holder.vStoryChapterNum1.text = ""
            holder.vStoryStatus1.text = ""
            holder.vStoryPeep1.text = ""
            holder.vDaily0Yen1.visibility = if (story.isNotDaily0Yen) View.GONE else View.VISIBLE
            // The rank view is optional, so ?. skips it when the row layout has none.
            holder.vRank1?.visibility = View.GONE
            holder.vStory1.setOnClickListener { openStoryCover(story) }
        }
    }
}
