/*
 * Shows a horizontally paged set of story cover thumbnails with an info panel, forwarding user
 * actions to the presenter and carrying out the screen changes the presenter asks for.
 * attachPresenter hands the launching intent to the presenter. bindListeners builds the adapter
 * and the page callback, so it has to run before showStories, which fills the adapter and then
 * reports the stories back. Page selection tells the presenter which story is current and moves
 * the adapter's zoom marker. The open cover dialog and the last posted story-open runnable are
 * held as fields so onDestroy can dismiss or cancel them.
 */
package vn.braronex.app.peep.screen.thumbnaillist

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.nex3z.flowlayout.FlowLayout
import app.choice.view.CloseButtonHolder
import app.imageload.hide
import app.imageload.show
import jp.peep.app.R
import app.model.CoverStories
import app.peep.mapper2.StoryMapper
import thumbnailscreen.CoverPageTransformer
import thumbnailscreen.PresenterBinder
import thumbnailscreen.StoryConsumer
import thumbnailscreen.ThumbnailListPresenter
import thumbnailscreen.ThumbnailListView
import util.clicks
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity

class ThumbnailListActivity : MvpActivity<ThumbnailListPresenter>(), ThumbnailListView {
    private lateinit var thumbnailsAdapter: ThumbnailsAdapter
    @JvmField
    var dialog: CloseButtonHolder? = null
    /**
     * The no-argument constructor binds to the looper of the thread that creates the activity;
     * scheduleStoryOpen posts to it so the story opens on a later loop turn instead of inside the
     * presenter's call.
     */
    private val handler = Handler()
    /**
     * Only the most recent post is kept, so onDestroy can cancel that one if it has not run yet.
     */
    private var pendingRunnable: Runnable? = null

    @BindView(R.id.vp_thumbnails) lateinit var vpThumbnail: ViewPager2
    @BindView(R.id.container) lateinit var container: ConstraintLayout
    @BindView(R.id.vLoading) lateinit var vLoading: View
    @BindView(R.id.vLayoutInfo) lateinit var vLayoutInfo: ConstraintLayout
    @BindView(R.id.tv_toolbar_title) lateinit var tvToolbarTitle: TextView
    @BindView(R.id.vRead) lateinit var vRead: TextView
    @BindView(R.id.tvTitle) lateinit var tvTitle: TextView
    @BindView(R.id.tvAuthor) lateinit var tvAuthor: TextView
    @BindView(R.id.vAuthorTwitter) lateinit var vAuthorTwitter: ImageView
    @BindView(R.id.tvContent) lateinit var tvContent: TextView
    @BindView(R.id.flowTags) lateinit var flowTags: FlowLayout
    @BindView(R.id.imvClose) lateinit var imvClose: ImageView
    @BindView(R.id.layoutAuthor) lateinit var layoutAuthor: LinearLayout
    @BindView(R.id.imvAuthor) lateinit var imvAuthor: ImageView


    override fun getLayoutId(): Int = R.layout.activity_thumbnail_list

    override fun attachPresenter() {
        // Attaching first lets the presenter call back into this view while initData reads the
        // intent.
        mvpPresenter.attachView(this)
        mvpPresenter.initData(intent)
    }

    override fun onBackPressed() {
        // The default back handling runs only when handleBackPressed reports that it did not
        // consume the press.
        if (!handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opaque status bar drawn in the base background color
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val statusBarColor = ContextCompat.getColor(this,R.color.background_base)
        window.statusBarColor = statusBarColor
    }

    override fun onDestroy() {
        // onDestroy can run before the views were bound, and reading an unset lateinit would
        // throw; detaching the adapter releases its view holders.
        if (::vpThumbnail.isInitialized) {
            vpThumbnail.adapter = null
        }
        dialog?.dismiss()
        // Stops a queued StoryConsumer from running after the activity is destroyed.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun initCallbacks() {
        setCallback(PresenterBinder(this))
    }

    override fun bindListeners() {
        imvClose.clicks {
            closeScreen()
        }
        layoutAuthor.clicks {
            mvpPresenter.openAuthorInfo()
        }
        vRead.clicks {
            mvpPresenter.onReadBtnClicked()
        }
        // The adapter starts empty and is filled by showStories; a tapped cover's string is passed
        // to the presenter's onShowCoverClicked.
        thumbnailsAdapter = ThumbnailsAdapter(this, ArrayList()) {
            mvpPresenter.onShowCoverClicked(it)
        }
        vpThumbnail.adapter = thumbnailsAdapter
        // Keeps three pages on each side laid out, so neighbouring covers exist for the page
        // transformer to draw.
        vpThumbnail.offscreenPageLimit = 3
        vpThumbnail.setPageTransformer(CoverPageTransformer(this))
        vpThumbnail.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mvpPresenter.onStorySelected(thumbnailsAdapter.stories[position])
                // Move the zoom marker from the previous page to the selected one
                thumbnailsAdapter.previousPosition = thumbnailsAdapter.currentPosition
                thumbnailsAdapter.currentPosition = position
                thumbnailsAdapter.selectedStoryId = thumbnailsAdapter.stories[position].id
                thumbnailsAdapter.notifyItemChanged(thumbnailsAdapter.previousPosition)
                thumbnailsAdapter.notifyItemChanged(thumbnailsAdapter.currentPosition)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                    positionOffsetPixels: Int) {
                // Do nothing
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Do nothing
            }
        })
    }


    override fun showLoading() {
        vLoading.show()
    }

    override fun hideLoading() {
        vLoading.hide()
    }

    override fun showStories(refresh: Boolean, stories: CoverStories) {
        // A null or empty list is ignored, leaving the current pages and the info panel as they
        // are.
        if (!stories.stories.isNullOrEmpty()) {
            vLayoutInfo.show()
            // The adapter keeps the same list object, so its contents are replaced in place before
            // one full refresh.
            thumbnailsAdapter.stories.clear()
            thumbnailsAdapter.imageRatio = "2:3"
            thumbnailsAdapter.stories.addAll(stories.stories)
            thumbnailsAdapter.notifyDataSetChanged()
            // Called only after the adapter holds the new list, so a setCurrentPage issued in
            // response can index it.
            mvpPresenter.onStoriesLoaded(stories.stories)
        }
    }

    override fun scheduleStoryOpen(story: Story, directChapter: Boolean, openCover: Boolean) {
        // Whether directChapter and openCover are honoured depends on StoryConsumer; this method
        // only queues it and remembers it for cancellation.
        pendingRunnable = StoryConsumer(story, this, directChapter, openCover).also {
            handler.post(it)
        }
    }

    override fun finishWithReadingResult(directChapter: Boolean) {
        val intent = Intent()
        // The caller reads this flag from the result to know whether the reading screen should
        // follow.
        intent.putExtra("is_open_reading_screen", directChapter)
        setResult(RESULT_OK, intent)
        closeScreen()
    }

    override fun finishWithCoverClosed(story: Story) {
        // The cover is opened before the result is set and the screen finishes, with the tracking
        // source named as this screen.
        openStoryCover(story, null, TrackingStoryCoverParam("story_details", "ThumbnailListActivity"))
        val intent = Intent()
        intent.putExtra("is_close_cover_page", true)
        setResult(RESULT_OK, intent)
        finishScreen()
    }

    override fun openAuthorInfo(authorId: Int) {
        val intent = Intent(this, AuthorInfoActivity::class.java)
        intent.putExtra("key_author_id", authorId)
        openActivity(intent)
    }

    override fun setCurrentPage(currentPage: Int) {
        // Jumps with no animation; if the page changes, onPageSelected fires and updates the
        // presenter and the zoom marker.
        vpThumbnail.setCurrentItem(currentPage, false)
    }

    override fun showCoverImage(url: String) {
        // At most one full-screen cover is kept open.
        dialog?.dismiss()
        // The dialog gets the cover url together with StoryMapper.THUMBNAIL and a full-screen
        // style.
        dialog = CloseButtonHolder(this, url, StoryMapper.THUMBNAIL, R.style.DialogFullScreen)
        dialog?.show()
    }

    // Members the Java callbacks call
    companion object {
        /** The thumbnail the list starts at. */
        const val INITIAL_POSITION = 0
    }
}
