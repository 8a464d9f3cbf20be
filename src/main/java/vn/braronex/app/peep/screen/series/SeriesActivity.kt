/*
 * Shows one story's chapter list and leaves loading, sorting, purchases and chapter opening to the
 * RewardRepository from getRepo(). initPresenter attaches this view and loads the story from the
 * intent. The Repositories methods are the callbacks that drive the screen. showChapters and
 * refreshChapters act only on the adapter made by setupChapterList, so that method has to run
 * first. Row taps come in through ChapterClickListener and go straight to the repository.
 */
package vn.braronex.app.peep.screen.series

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import seriespresenter.BackButtonListener
import seriespresenter.RewardRepository
import seriespresenter.Repositories

import butterknife.BindView

import discount.DiscountSource

import extensions.click

import jp.peep.app.R

import app.imageload.ViewUtils
import app.imageload.loadWithCacheStrategy
import app.util.AppUtils

import vn.braronex.app.peep.api.entity.BulkInfo
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.bulkpurchase.BulkPurchaseActivity
import vn.braronex.app.peep.screen.comment.CommentActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.view.LayoutBulkDiscount

class SeriesActivity :
    MvpActivity<RewardRepository>(), Repositories,
    ChapterListAdapter.ChapterClickListener {
    @BindView(R.id.vChapterList)
    lateinit var vChapterList: RecyclerView

    @BindView(R.id.vBack)
    lateinit var vBack: View

    @BindView(R.id.vLoading)
    lateinit var vLoading: View

    @BindView(R.id.vSort)
    lateinit var vSort: View

    @BindView(R.id.tvTitle)
    lateinit var vTitle: TextView

    @BindView(R.id.tvNumberChapter)
    lateinit var vNumberChapter: TextView

    @BindView(R.id.imgCoverPage)
    lateinit var vImageCover: ImageView

    @BindView(R.id.vLayoutBulkDiscount)
    lateinit var vLayoutBulkDiscount: LayoutBulkDiscount

    @BindView(R.id.vLayoutBulkPurchase)
    lateinit var vLayoutBulkPurchase: View

    @BindView(R.id.vBulkPurchase)
    lateinit var vBulkPurchase: View

    @BindView(R.id.vLayoutSort)
    lateinit var vLayoutSort: View

    /**
     * Stays null until setupChapterList; until then the ?. calls in showChapters and
     * refreshChapters do nothing.
     */
    var chapterAdapter: ChapterListAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_series
    }

    /**
     * Reads the "story" extra and "is_need_show_bulk_purchase" (false when absent). The retry
     * dialog runs this again, attaching the view and loading once more from the same extras.
     */
    override fun initPresenter() {
        getRepo().attachView(this)
        getRepo().loadStory(
            intent.getParcelableExtra<Story>("story"),
            intent.getBooleanExtra("is_need_show_bulk_purchase", false)
        )
    }

    override fun initViews() {
        // Tells RecyclerView that changes to the rows do not change its own size.
        vChapterList.setHasFixedSize(true)
        vSort.click {
            getRepo().setSort()
        }
        vBack.click { finishActivity() }
        vBulkPurchase.click {
            getRepo().onBulkPurchaseClicked()
        }
    }

    /** The list could not load (no connection or a timeout): the retry dialog loads it again. */
    override fun isReady(): Boolean {
        // The dialog is shown and true is returned on every call; loading resumes only if the
        // retry action runs.
        AppUtils.showRetryDialog(this) { initPresenter() }
        return true
    }

    override fun showLoading() {
        ViewUtils.visible(vLoading)
    }

    override fun hideLoading() {
        ViewUtils.gone(vLoading)
    }

    override fun onChapterItemClicked(position: Int, chapter: ChapterListItem) {
        getRepo().openChapter(position, chapter)
    }

    override fun onChapterUnlockClicked(chapter: ChapterListItem) {
        getRepo().unlockChapter(chapter)
    }

    /**
     * The caller gets the chosen chapter's id and uuid with RESULT_OK, and then the screen closes.
     */
    override fun returnChapterResult(chapterId: Int, chapterUuid: String) {
        val resultIntent = Intent().apply {
            putExtra("chapter_id", chapterId)
            putExtra("chapter_uuid", chapterUuid)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finishActivity()
    }

    override fun onBackPressed() {
        // The screen closes only when consumeBackPressed reports that nothing handled the back
        // press.
        if (!consumeBackPressed()) {
            finishActivity()
        }
    }

    override fun showSeriesInfo(title: String, chapterCount: Int, coverUrl: String?) {
        vTitle.text = title
        vNumberChapter.text =
            getString(R.string.title_series_list, chapterCount.toString())
        vImageCover.loadWithCacheStrategy(coverUrl)
    }

    override fun showChapters(story: Story, chapters: List<ChapterListItem>) {
        hideLoading()
        // An empty result only hides the loader, so the adapter keeps whatever rows it already
        // showed.
        if (chapters.isEmpty()) {
            return
        }
        // Refills the adapter's own ArrayList rather than replacing it, because the adapter reads
        // that instance; notifyDataSetChanged then rebinds every row.
        chapterAdapter?.apply {
            this.chapters.clear()
            this.chapters.addAll(chapters)
            notifyDataSetChanged()
        }
    }

    override fun showBulkInfo(bulkInfo: BulkInfo) {
        vLayoutBulkDiscount.bind(bulkInfo)
    }


    override fun setupChapterList(story: Story) {
        // Each call makes a new adapter with an empty chapter list, which drops any rows shown
        // before.
        chapterAdapter = ChapterListAdapter(this, story)
        val layoutManager = LinearLayoutManager(this)
        vChapterList.layoutManager = layoutManager
        vChapterList.adapter = chapterAdapter
    }

    override fun refreshChapters(story: Story) {
        // Rebinds every row without changing the list.
        chapterAdapter?.notifyDataSetChanged()
    }

    override fun openComments(chapterId: Int) {
        val intent = Intent(this, CommentActivity::class.java).apply {
            putExtra("chapter_id", chapterId)
        }
        openScreen(intent, null)
    }

    override fun showBulkPurchase(isBought: Boolean) {
        // The bulk purchase layout is gone whenever isBought is false.
        ViewUtils.goneIf(vLayoutBulkPurchase, !isBought)
        vLayoutBulkDiscount.setSource(DiscountSource.DETAIL)
    }

    override fun showContent() {
        // Only INVISIBLE views are shown; a view set to GONE stays gone.
        if (vChapterList.visibility == View.INVISIBLE) {
            ViewUtils.visible(vChapterList)
        }
        if (vLayoutSort.visibility == View.INVISIBLE) {
            ViewUtils.visible(vLayoutSort)
        }
    }

    override fun openBulkPurchase(story: Story) {
        val intent = Intent(this, BulkPurchaseActivity::class.java)
        intent.putExtra("story_id", story.id)
        intent.putExtra("story_uuid", story.uuid)
        intent.putExtra("story", story)
        // Started for a result; the story goes along with its id and uuid.
        openScreenForResult(intent, null)
    }

    override fun openReadingStory(story: Story, chapterPendingOpen: Int?, trackingParam: TrackingStoryCoverParam) {
        val intent = Intent(this, ReadingStoryActivity::class.java).apply {
            putExtra("data", story)
            // The key is added only when a chapter is pending, so the receiver finds no key
            // instead of a null.
            chapterPendingOpen?.also {
                putExtra("chapter_pending_open", it)
            }
            putExtra("tracking_param", trackingParam)

        }
        openScreen(intent, null)
    }

    override fun scrollToChapter(position: Int) {
        val layoutManager = vChapterList.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        // An offset of 0 puts the row at the top. If the layout manager is not a
        // LinearLayoutManager, the call is skipped.
        linearLayoutManager?.scrollToPositionWithOffset(position, 0)
    }

    override fun initListeners() {
        // Adds a BackButtonListener built on this activity to the back listeners.
        addBackListener(BackButtonListener(this))
    }

    companion object {
        // The constant the Java dispatchers read.
        const val initMarker = 0
        const val REQUEST_CODE = 0
    }
}
