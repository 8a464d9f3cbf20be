/*
 * Shows a paged list of stories for one genre. handleIntent runs from attachPresenter and again
 * from onNewIntent; it rebuilds the list, the adapter and the cover blur, then hands the presenter
 * a deep link URI, a genre filter or an API path. The presenter returns pages through showStories,
 * while GenrePagingListener watches the list's scrolling. A story click goes to
 * presenter.toggleFavorite, and showFavoriteChanged then opens the story with tracking data.
 */
package vn.braronex.app.peep.screen.storieslistgenre

import app.dispatch2.DeferredViewAction
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import callback.ItemCallback
import app.choice.view.AppDialog
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import app.imageload.ViewUtils
import app.imageload.hide
import app.imageload.loadWithCacheStrategy
import jp.peep.app.R
import app.listener2.ScreenClickListener
import app.model.ListResult
import app.search2.SeriesPanel
import app.storiesgenre.GenreListPresenter
import app.storiesgenre.GenreListPresenterImpl
import app.storiesgenre.GenreListView
import app.storiesgenre.GenrePagingListener
import app.util.AppUtils
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.loading.LoadingView

class StoriesListGenreActivity :
    MvpActivity<GenreListPresenter>(),
    GenreListView,
    ItemCallback {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created anew on each handleIntent call, so items from an earlier intent are dropped.
     */
    lateinit var adapter: SeriesPanel

    var loadingDialog: AppDialog? = null

    @BindView(R.id.story_img_cover)
    lateinit var vStoryCover: ImageView

    @BindView(R.id.tv_title)
    lateinit var vGenreTitle: TextView

    @BindView(R.id.loadingView)
    lateinit var vLoading: LoadingView

    @BindView(R.id.blurViewImg)
    lateinit var blurView: BlurView

    @BindView(R.id.imgClose)
    lateinit var imgClose: ImageView

    @BindView(R.id.storiesList)
    lateinit var vStoriesList: RecyclerView

    override val layoutResId: Int
        get() = R.layout.activity_stories_list_by_genre

    override fun initInjector() {
        presenter = GenreListPresenterImpl(this)
    }

    override fun attachPresenter() {
        presenter.attachView(this)
        // The view is attached first so that presenter calls made from handleIntent can reach this
        // screen.
        handleIntent(intent)
    }

    override fun onBackPressed() {
        if (!handled()) {
            super.onBackPressed()
        }
    }

    override fun showTitle(title: String) {
        vGenreTitle.text = title
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun showStories(
        stories: List<ListResult>,
        flushed: Boolean,
    ) {
        // Only a flushed, non-empty result changes the header cover, taking it from the last story
        // of the last ListResult.
        if (!stories.isEmpty() && flushed) {
            val stories = stories.lastOrNull()?.stories
            val cover = stories?.let { it.lastOrNull() }?.coverUrl
            vStoryCover.loadWithCacheStrategy(cover)
        }

        // Clearing on flushed means the append below starts at position 0.
        if (flushed) {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }

        // The insert range starts at the old size. With 4 items and a page of 3 it covers
        // positions 4 to 6; after a flush it covers 0 to 2.
        val pos = adapter.items.size
        adapter.items.addAll(stories)
        adapter.notifyItemRangeInserted(pos, stories.size)
    }

    override fun onStoryClicked(story: Story) {
        presenter.toggleFavorite(story)
    }

    override fun onDestroy() {
        // The check avoids an UninitializedPropertyAccessException if the list view was never
        // bound. Scroll listeners and the adapter are detached before the activity goes away.
        if (::vStoriesList.isInitialized) {
            vStoriesList.clearOnScrollListeners()
            vStoriesList.adapter = null
        }

        // Dismissed here so the retry dialog is not left showing over a destroyed activity.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun isReady(): Boolean {
        // Replaces any open retry dialog with a new one, and the method always returns true.
        loadingDialog?.dismiss()
        loadingDialog =
            AppUtils.showRetryDialog(
                this,
                DeferredViewAction(this, 5),
            )
        return true
    }

    override fun hideLoading() {
        vLoading.hide()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Blur is switched off while the screen is paused and turned back on in onResume.
        blurView.setBlurEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        blurView.setBlurEnabled(true)
    }

    override fun showFavoriteChanged(story: Story?) {
        // Falls back to "genre_tag" when the launching intent has no location extra, and the
        // screen name is sent alongside it.
        val location = intent.extras?.getString("location_tracking_cover") ?: "genre_tag"
        openStory(
            story,
            null,
            TrackingStoryCoverParam(location, "StoriesListGenreActivity"),
        )
    }

    fun handleIntent(intent: Intent?) {
        // A null intent returns before any setup, so the list and adapter stay as they were.
        if (intent == null) return
        imgClose.setOnClickListener(ScreenClickListener(this, 9))
        val layout = LinearLayoutManager(this)
        vStoriesList.layoutManager = layout

        // Blur the cover image's container behind the list
        val container: ViewGroup = vStoryCover.getParent() as ViewGroup
        blurView.setupWith(container)
            .setFrameClearDrawable(container.getBackground())
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(10f)
            .setHasFixedTransformationMatrix(true)

        adapter = SeriesPanel(this)
        adapter.listener = this
        adapter.items.clear()
        adapter.notifyDataSetChanged()

        vStoriesList.adapter = adapter
        // With a null item animator, RecyclerView shows no insert or change animations.
        vStoriesList.itemAnimator = null
        vStoriesList.addOnScrollListener(GenrePagingListener(layout, this))
        val data = intent.data
        // ACTION_VIEW intents are treated as deep links, and one without data does nothing more.
        if (intent.action == Intent.ACTION_VIEW) {
            data?.let {
                presenter.onDeepLink(it)
            }
        } else {
            val branchGenre = intent.getBooleanExtra("branch_genre", false)
            val storyUuid = intent.getStringExtra("story_uuid") ?: ""
            val genreId = intent.getIntExtra("genre_id", -1)
            val title = intent.getStringExtra("genre_title") ?: ""

            vGenreTitle.text = title
            // A genre_id of -1, the default when the extra is missing, switches to the genre_path
            // route, and a missing path is passed as an empty string.
            if (genreId != -1) {
                presenter.setFilter(branchGenre, storyUuid, genreId)
            } else {
                val path = intent.getStringExtra("genre_path")
                presenter.setApiPath(path ?: "")
            }
        }
    }
}
