/*
 * Shows a chapter as a vertically scrolling strip of images in a RecyclerView inside a zoomable
 * ScalableView, with a page counter, a seek bar, a header and a top layout that slides in on the
 * last item. The presenter is created in injectComponent and loads the Story from the "data"
 * argument. It then drives the screen through the WebToonView callbacks: resetChapter loads a
 * preview image before onChapterReady, and showNextChapter appends the next chapter to the live
 * adapter, scrolls to it and drops the old items once scrolling settles. Each chapter's items are
 * its image pages followed by an ad marker and a finish marker. When the ad marker is first
 * visible the presenter prefetches the next chapter, and when the finish marker is first visible
 * the top layout slides in and the page fragment's presenter is told.
 */
package vn.braronex.app.peep.screen.story.webtoon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.airbnb.lottie.LottieAnimationView
import crypto.ec.displayNumber
import app.util.ContentResponse
import app.util.addTo
import app.util.onClick
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import io.reactivex.Observable
import chapter.ChapterPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import vn.braronex.app.peep.api.entity.ChapterBalloonContent
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.MediaContent
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.receiver.BaseResultReceiver
import vn.braronex.app.peep.screen.comment.CommentActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.base.reading.SuperBaseReadingStoryFragment
import vn.braronex.app.peep.view.CroutonView
import vn.braronex.app.peep.view.ScalableView
import vn.braronex.app.peep.view.VerticalSeekBarWrapper
import app.imageload.ViewUtils
import app.imageload.loadUrlWithCallback
import zr.ChapterPageFragment
import zr.ChapterPagePresenter
import zr.WebToonAdapter
import zr.WebToonPresenter
import zr.WebToonPresenterImpl
import zr.WebToonView
import webtoonreading.ReadingStartListener

class ReadingWebToonFragment : SuperBaseReadingStoryFragment<WebToonPresenter, WebToonView>(), WebToonView {
    private val layoutResId = R.layout.fragment_reading_webtoon

    @BindView(R.id.vContent)
    lateinit var vContent: RecyclerView

    @BindView(R.id.vCurrentPage)
    lateinit var vCurrentPage: TextView

    @BindView(R.id.vSeekbar)
    lateinit var vSeekbar: SeekBar

    @BindView(R.id.vScalableView)
    lateinit var vScalableView: ScalableView

    @BindView(R.id.vLayoutTop)
    lateinit var vLayoutTop: ConstraintLayout

    @BindView(R.id.vQuest)
    lateinit var vQuest: ImageView

    @BindView(R.id.vQuestReading)
    lateinit var vQuestReading: ImageView

    @BindView(R.id.vBadgeQuestReading)
    lateinit var vBadgeQuestReading: ImageView

    @BindView(R.id.vLoading)
    lateinit var vLoading: View

    @BindView(R.id.vStoryName)
    lateinit var vStoryName: TextView

    @BindView(R.id.vChapterNum)
    lateinit var vChapterNum: TextView

    @BindView(R.id.vComment)
    lateinit var vComment: ImageView

    @BindView(R.id.vCommentReading)
    lateinit var vCommentReading: ImageView

    @BindView(R.id.vAnimationSwipe)
    lateinit var vAnimationSwipe: LottieAnimationView

    @BindView(R.id.vReadingShare)
    lateinit var vReadingShare: ImageView

    @BindView(R.id.vClose)
    lateinit var vClose: ImageView

    @BindView(R.id.vTitleReadingFinish)
    lateinit var vTitleReadingFinish: TextView

    @BindView(R.id.vLayoutHeader)
    lateinit var vLayoutHeader: ConstraintLayout

    @BindView(R.id.vLayoutCurrentPage)
    lateinit var vLayoutCurrentPage: ViewGroup

    @BindView(R.id.vBack)
    lateinit var vBack: ImageView

    @BindView(R.id.vSeekBarWrapper)
    lateinit var vSeekBarWrapper: VerticalSeekBarWrapper

    @BindView(R.id.vImageShare)
    lateinit var vImageShare: ImageView

    @BindView(R.id.vTotalPage)
    lateinit var vTotalPage: TextView

    @BindView(R.id.vBadgeQuest)
    lateinit var vBadgeQuest: ImageView

    @BindView(R.id.vNotifyPostComment)
    lateinit var notifyPostComment: CroutonView

    @BindView(R.id.vPreloadImage)
    lateinit var vPreloadImage: ImageView

    private var resultReceiver: BaseResultReceiver<ReadingWebToonFragment>? = WebtoonResultReceiver(this)

    /** The receiver the finish page below the strip answers to. */
    fun finishReceiver(): BaseResultReceiver<ReadingWebToonFragment>? = resultReceiver
    /**
     * The page counter's current visibility decides the next state, so each tap flips the reading
     * UI. It is nullable because onDestroy clears it.
     */
    @JvmField var pageTapListener: WebToonImageViewHolder.ActionCallback? = object : WebToonImageViewHolder.ActionCallback {
        override fun onAction() {
            setReadingUiVisible(!(vLayoutCurrentPage.visibility == View.VISIBLE))
        }
    }

    private var adapter: WebToonAdapter? = null

    /** Told when reading of the strip starts (the dispatcher's reading-start callback calls it). */
    var readingStartListener: ReadingStartListener? = null
    /**
     * True while the top layout is slid in for the finish item. It keeps the slide animation and
     * onPageReached from repeating on every scroll event while that item stays first.
     */
    private var isFooterShown = false
    /**
     * Set in initViews. The scroll listeners, the seek bar and getCurrentPageNumber read positions
     * from it directly, so none of them may run before initViews.
     */
    lateinit var layoutManager: CustomLayoutManager
    /**
     * Carries the adapter position of the ad marker whenever it is the first visible item.
     * setupListeners subscribes to it to prefetch the next chapter.
     */
    private val positionSubject: PublishSubject<Int> = PublishSubject.create()

    private var isFragmentResumed = false

    /**
     * The binding check covers a view that was torn down before its fields were bound. Detaching
     * the adapter and the listeners lets the old RecyclerView go without keeping this fragment's
     * callbacks alive.
     */
    override fun onDestroyView() {
        if (::vContent.isInitialized) {
            content.clearOnScrollListeners()
            content.adapter = null
        }

        adapter = null

        super.onDestroyView()
    }

    /** The finish page's receiver and the page tap listener stay with the fragment while its view is recreated. */
    override fun onDestroy() {
        resultReceiver = null
        pageTapListener = null
        super.onDestroy()
    }

    override fun onPause() {
        isFragmentResumed = false
        super.onPause()
    }

    override fun onResume() {
        isFragmentResumed = true
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter restores its saved state only after the base class has set up the view.
        presenter.restoreState(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    /**
     * Only the chapter is passed on: the presenter must also be a ChapterPresenter, or the cast
     * throws.
     */
    override fun onChapterAction(chapter: DetailedChapter, questionUuid: String, isOpen: Boolean) {
        (presenter as ChapterPresenter).requestChapterList(chapter)
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    /**
     * The four quest views (two icons and two badges) always change together, each taking the same
     * flag.
     */
    override fun setQuestVisible(isShow: Boolean) {
        ViewUtils.setVisible(questReadingView, !isShow)
        ViewUtils.setVisible(questView, !isShow)
        ViewUtils.setVisible(badgeQuestReading, !isShow)
        ViewUtils.setVisible(vBadgeQuest, !isShow)
    }

    override fun hideQuestReading() {
        ViewUtils.hideView(questReadingView)
        ViewUtils.hideView(badgeQuestReading)
    }

    override fun initViews() {
        // Extra layout space makes the manager bind images ahead of the visible area, so scrolling
        // rarely shows blank items.
        layoutManager = CustomLayoutManager(requireContext())

        content.layoutManager = layoutManager
        content.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Any settled or changed scroll state while the first visible item sits before the
                // last two items (the ad and finish markers) hides the reading UI. Example: with
                // 12 items, positions 0 to 9 hide it, and 10 and 11 leave it as it is.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                        val count = adapter?.itemCount ?: 0
                        if (firstVisiblePosition < count - 2) {
                            setReadingUiVisible(false)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val recyclerViewLayoutManager = recyclerView.layoutManager
                    if (recyclerViewLayoutManager == null || recyclerViewLayoutManager !is LinearLayoutManager) {
                        return
                    }

                    Logger.d("onScrolled dx =$dx dy = $dy")

                    val firstVisiblePosition = recyclerViewLayoutManager.findFirstVisibleItemPosition()
                    if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    val count = adapter?.itemCount ?: 0
                    // The finish layout logic runs only while the adapter holds a current page
                    // fragment. Without one, the top layout keeps its position.
                    if (childFragment != null) {
                        // Position count-1 is the finish marker. Sliding the top layout to
                        // translationY 0 brings it in over 300 ms, and any other first item slides
                        // it back up by its own height.
                        if (firstVisiblePosition == count - 1) {
                            if (!isFooterShown && ::vLayoutTop.isInitialized) {
                                isFooterShown = true

                                topLayout.clearAnimation()
                                topLayout.animate()
                                    .translationY(0f)
                                    .setDuration(300)

                                val currentFragment = childFragment
                                if (currentFragment != null) {
                                    val presenter = currentFragment.presenter
                                    if (presenter is ChapterPagePresenter) {
                                        presenter.onPageReached()
                                    }
                                }
                            }
                        } else {
                            if (isFooterShown && ::vLayoutTop.isInitialized) {
                                isFooterShown = false
                                topLayout.clearAnimation()
                                topLayout.animate()
                                    .translationY(-topLayout.height.toFloat())
                                    .setDuration(300)
                            }
                        }
                    }

                    // Position count-2 is the ad marker. It may be emitted on every scroll event,
                    // but distinctUntilChanged in setupListeners lets the same position trigger
                    // only one prefetch.
                    if (firstVisiblePosition == count - 2) {
                        positionSubject.onNext(firstVisiblePosition)
                    }

                    // -1 (match parent) while no page fragment is shown
                    var finalHeight = -1
                    val childView = childFragment?.view
                    if (childView != null) {
                        val location = IntArray(2)
                        childView.getLocationInWindow(location)
                        finalHeight = Math.max(0, location[1])
                    }

                    Logger.d("check scroll height = $finalHeight")

                    scalableView.layoutParams.height = finalHeight
                    scalableView.requestLayout()
                }
            },
        )
    }

    /**
     * The chapter id travels as the "chapter_id" extra. Nothing starts when the host activity is
     * not an MvpActivity.
     */
    override fun openComment(chapterId: Int) {
        val intent = Intent(requireContext(), CommentActivity::class.java)
        intent.putExtra("chapter_id", chapterId)
        (requireActivity() as? MvpActivity<*>)?.startActivityWithBundle(intent, null)
    }

    override fun setChapterTitle(title: String, number: Int) {
        vStoryName.text = title
        // The chapter number is shown through displayNumber inside the chapter_current format
        // string.
        vChapterNum.text = getString(R.string.chapter_current).format(number.displayNumber)
    }

    override fun onReadyEvent() {}

    override fun requestChapterList() {
        (presenter as ChapterPresenter).reloadChapter()
    }

    /**
     * Both the success and the failure callbacks continue to onChapterReady, so a failed preview
     * never stalls the chapter. A chapter with no contents or a missing URL uses an empty
     * string.
     */
    fun loadPreviewImage(chapter: DetailedChapter) {
        ViewUtils.showView(loadingView)
        // Only the first content's image is preloaded, so the loading view covers the wait for the
        // top of the strip.
        val previewImage = chapter.contents.firstOrNull()?.media?.mediaContent?.url ?: ""
        vPreloadImage.loadUrlWithCallback(
            previewImage,
            {
                ViewUtils.hideView(loadingView)
                presenter.onChapterReady(chapter)
            },
            {
                ViewUtils.hideView(loadingView)
                presenter.onChapterReady(chapter)
            },
            10000,
            true,
        )
    }

    /**
     * Null when no adapter is set or the adapter holds no current page fragment. The scroll logic
     * reads it on every scroll event.
     */
    val childFragment: ChapterPageFragment?
        get() = adapter?.currentFragment

    val content: RecyclerView
        get() = vContent

    val questView: ImageView
        get() = vQuest

    val questReadingView: ImageView
        get() = vQuestReading

    val loadingView: View
        get() = vLoading

    val topLayout: ConstraintLayout
        get() = vLayoutTop

    val seekBar: SeekBar
        get() = vSeekbar

    val badgeQuestReading: ImageView
        get() = vBadgeQuestReading

    val animationSwipe: LottieAnimationView
        get() = vAnimationSwipe

    val currentPageView: TextView
        get() = vCurrentPage

    val scalableView: ScalableView
        get() = vScalableView

    /** The strip's adapter; the strip builder puts a new one in for each chapter. */
    var pageAdapter: WebToonAdapter?
        get() = adapter
        set(value) {
            adapter = value
        }

    // The views and steps under the names the strip builder (StoryResultLambda's webtoon branch)
    // calls them.

    fun loadingView(): View = loadingView

    fun zoomLayout(): ScalableView = scalableView

    fun recyclerView(): RecyclerView = content

    fun swipeGuideView(): LottieAnimationView = animationSwipe

    fun currentPageView(): TextView = currentPageView

    fun buildContents(chapter: DetailedChapter): ArrayList<ChapterBalloonContent> = buildChapterContents(chapter)

    /** The previous chapter's page fragments go before the new strip is put in. */
    fun resetPages() = removeChildFragments()

    fun updatePageIndicator() = updateCurrentPage()

    /**
     * Nothing happens when the host is not a ReadingStoryActivity.
     */
    override fun closeReader() {
        (activity as? ReadingStoryActivity)?.switchToReadingPage()
    }

    /**
     * Without a Story under "data" the presenter gets no story here.
     */
    override fun injectComponent() {
        presenter = WebToonPresenterImpl(requireContext())

        val story = arguments?.getParcelable<Parcelable>("data") as? Story
        if (story != null) {
            presenter.loadStory(story)
        }
    }

    override fun getCurrentPageNumber(): Int {
        // The presenter maps the first visible adapter position to a page index, and the +1 makes
        // it 1-based. Example: a page index of 4 is shown as page 5.
        return presenter.toPageNumber(layoutManager.findFirstVisibleItemPosition()) + 1
    }

    /**
     * Zoom goes back to scale 1 and offset 0, and the old strip is detached. The new strip appears
     * only after loadPreviewImage reaches onChapterReady.
     */
    override fun resetChapter(chapter: DetailedChapter) {
        scalableView.scale = 1f
        scalableView.offset = 0f
        content.adapter = null
        resetHeader()
        loadPreviewImage(chapter)
    }

    override fun showNextChapter(chapter: DetailedChapter) {
        scalableView.scale = 1f
        scalableView.offset = 0f
        // The new chapter is laid out as one strip after the old one, so the reader scrolls across
        // chapters instead of the list being replaced.
        val contents = buildChapterContents(chapter)
        val oldItemsCount = adapter?.itemCount ?: 0
        Logger.d("showNextChapter oldItemsCount = $oldItemsCount")

        val currentAdapter = adapter
        if (currentAdapter != null) {
            currentAdapter.scale = 1f
            currentAdapter.offset = 0f
            // The cache is emptied and seeded with null entries for the new items' indices 0 to
            // contents.size-2.
            currentAdapter.cachedItems.clear()
            for (i in 0 until contents.size - 1) {
                currentAdapter.cachedItems.put(i, null)
            }
            // Example: with 12 old items and 8 new ones, the new items take positions 12 to 19 and
            // that range is reported as inserted.
            val insertStart = currentAdapter.items.size
            currentAdapter.items.addAll(contents)
            currentAdapter.notifyItemRangeInserted(insertStart, contents.size)
        }

        val scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                    val count = adapter?.itemCount ?: 0
                    if (firstVisiblePosition < count - 2) {
                        setReadingUiVisible(false)
                    }
                }

                // At idle, the listener removes itself so the cleanup runs once. Then the old page
                // fragments go, and up to oldItemsCount items are taken from the front. Example:
                // with 12 old and 8 new items, 12 are removed and the new chapter sits at
                // positions 0 to 7. The count stops if the list runs empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // once scrolling has settled, drop the previous chapter's items
                    recyclerView.removeOnScrollListener(this)

                    removeChildFragments()
                    val scrolledAdapter = adapter
                    if (scrolledAdapter != null) {
                        var removedCount = 0
                        for (i in 0 until oldItemsCount) {
                            if (scrolledAdapter.items.isNotEmpty()) {
                                removedCount++
                                scrolledAdapter.items.removeFirst()
                            }
                        }
                        scrolledAdapter.notifyItemRangeRemoved(0, removedCount)
                    }
                }
            }
        }

        content.removeOnScrollListener(scrollListener)
        content.addOnScrollListener(scrollListener)
        // The target is oldItemsCount, the position of the new chapter's first item.
        scrollToNewChapter(oldItemsCount)

        // The total is the chapter's raw content count, including entries that
        // buildChapterContents drops for having no URL.
        vTotalPage.text = chapter.contents.size.toString()
        currentPageView.text = chapter.index.toString()
        resetHeader()
    }

    /**
     * The scroller moves smoothly to the target position instead of jumping. The scroll state
     * therefore passes through settling back to idle, and that idle state triggers the cleanup in
     * showNextChapter.
     */
    private fun scrollToNewChapter(oldItemsCount: Int) {
        val view = content
        val scroller = ContentResponse(-1, view.context)
        scroller.targetPosition = oldItemsCount
        view.layoutManager?.startSmoothScroll(scroller)
    }

    override fun restartFromFirst() {
        resetHeader()
        // The jump applies on the next layout pass. scheduleScrollUpdate reads the page number
        // after that pass.
        layoutManager.scrollToPositionWithOffset(0, 0)
        scheduleScrollUpdate()
    }

    override fun setupListeners() {
        vBack.setOnClickListener { closeReader() }

        seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // The counter shows progress+1 because the seek bar is 0-based. Only drags by
                    // the user move the strip, so progress set by updateCurrentPage does not
                    // scroll.
                    if (seekBar != null) {
                        val currentProgress = seekBar.progress
                        currentPageView.setText((currentProgress + 1).toString())

                        if (fromUser) {
                            // The seek bar progress is used as the adapter position to jump to.
                            layoutManager.scrollToPositionWithOffset(
                                currentProgress,
                                -1,
                            )
                            scheduleScrollUpdate()
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // no op
                }

                // Releasing the thumb repeats the jump to the final progress, so the strip ends on
                // the position where the thumb stopped.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (seekBar != null) {
                        val currentProgress = seekBar.progress
                        Logger.d("onStopTrackingTouch $currentProgress")
                        layoutManager.scrollToPositionWithOffset(currentProgress, -1)
                        scheduleScrollUpdate()
                    }
                }
            },
        )

        // The top layout starts 300 px above its place. The scroll listener slides it in on the
        // finish item.
        topLayout.translationY = -300f

        vComment.onClick { presenter.requestOpenComment() }
        vCommentReading.onClick { presenter.requestOpenComment() }
        questView.onClick { presenter.requestOpenQuest() }
        questReadingView.onClick { presenter.requestOpenQuest() }
        vClose.onClick { closeReader() }

        // The subscription is kept in disposables, so it ends with the fragment's other
        // subscriptions.
        disposables.add(
            positionSubject
                .distinctUntilChanged()
                .subscribe { presenter.prefetchNextChapter() },
        )

        ViewUtils.showView(vImageShare)
        vImageShare.onClick { presenter.requestOpenShare() }
        vReadingShare.onClick { presenter.requestOpenShare() }
    }

    /**
     * The seek bar runs from 0 to count.
     */
    override fun setMaxProgress(count: Int) {
        seekBar.max = count
    }

    /**
     * Only ChapterPageFragment children are removed. commitNow removes each one before this method
     * returns, and AllowingStateLoss lets that happen even after the state was saved.
     */
    fun removeChildFragments() {
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            val childFragment = fragment as? ChapterPageFragment
            if (childFragment != null) {
                childFragmentManager.beginTransaction().remove(childFragment).commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Only contents whose media has a content with a URL are kept. The ad marker and the finish
     * marker always come last. Example: a chapter with 5 contents, one without a URL, gives 4
     * pages plus 2 markers, or 6 items.
     */
    fun buildChapterContents(chapter: DetailedChapter): ArrayList<ChapterBalloonContent> {
        val contents: ArrayList<ChapterBalloonContent> = ArrayList()
        for (ballon in chapter.contents) {
            val content = ballon.media
            if (content != null && content.mediaContent != null && content.mediaContent!!.url != null) {
                contents.add(content)
            }
        }

        contents.add(
            ChapterBalloonContent(
                null,
                MediaContent(
                    null,
                    "ADS_MREC",
                    null,
                    null,
                    null,
                ),
                null,
            ),
        )

        contents.add(
            ChapterBalloonContent(
                null,
                MediaContent(
                    null,
                    "FINISH",
                    null,
                    null,
                    null,
                ),
                null,
            ),
        )

        return contents
    }

    /**
     * Puts the top layout back 300 px up and hides the reading UI. No finish layout carries over
     * into a new or restarted chapter.
     */
    fun resetHeader() {
        topLayout.translationY = -300f
        setReadingUiVisible(false)
    }

    /**
     * The text and the seek bar are each set only if bound. The seek bar takes the 0-based value,
     * so page 5 becomes progress 4.
     */
    fun updateCurrentPage() {
        val currentPage = getCurrentPageNumber()
        if (::vCurrentPage.isInitialized) {
            currentPageView.text = currentPage.toString()
        }

        if (::vSeekbar.isInitialized) {
            val p = currentPage - 1
            seekBar.progress = p
        }
    }

    /**
     * When showing, the counter and the seek bar are refreshed first so they appear current. The
     * page counter, the seek bar wrapper and the header always change together.
     */
    fun setReadingUiVisible(isVisible: Boolean) {
        if (isVisible) {
            updateCurrentPage()
        }
        ViewUtils.setVisible(
            vLayoutCurrentPage,
            !isVisible,
        )
        ViewUtils.setVisible(
            vSeekBarWrapper,
            !isVisible,
        )
        ViewUtils.setVisible(vLayoutHeader, !isVisible)
    }

    class CustomLayoutManager : LinearLayoutManager {
        constructor(context: Context?) : super(context)

        /**
         * The manager lays out 500 extra pixels beyond the visible area.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
            return 500
        }
    }

    /**
     * Handles result codes 0, 1 and 2, hands RESULT_OK on, and ignores others. Missing data defaults to false or an
     * empty title.
     */
    class WebtoonResultReceiver(instance: ReadingWebToonFragment) : BaseResultReceiver<ReadingWebToonFragment>(instance) {
        override fun handleResult(
            resultCode: Int,
            resultData: Bundle?,
            instance: ReadingWebToonFragment,
        ) {
            // Each flag drives a pair of views, so the header copy and the in-reading copy stay in
            // step.
            when (resultCode) {
                0 -> {
                    val isShowBadgeQuest = resultData?.getBoolean("key_is_show_badge_quest") ?: false
                    ViewUtils.setVisible(instance.vBadgeQuest, !isShowBadgeQuest)
                    ViewUtils.setVisible(instance.badgeQuestReading, !isShowBadgeQuest)
                }

                1 -> {
                    val chapterTitle = resultData?.getString("key_chapter_title") ?: ""
                    instance.vTitleReadingFinish.text = chapterTitle
                }

                2 -> {
                    val isShowChest = resultData?.getBoolean("key_is_show_chest") ?: false
                    ViewUtils.setVisible(instance.questView, !isShowChest)
                    ViewUtils.setVisible(instance.questReadingView, !isShowChest)
                }

                // Like, next chapter, read again and back to the cover go on to the story screen.
                android.app.Activity.RESULT_OK -> (instance.activity as? ReadingStoryActivity)?.storyReceiver?.send(resultCode, resultData)
            }
        }
    }

    /**
     * A 10 ms timer on the main thread lets the layout pass that applies a jump run first, so the
     * page number is read from the new position. The reading UI is then shown and the optional
     * callback is run. The subscription joins disposables, so it is cancelled with the fragment's
     * other subscriptions.
     */
    fun scheduleScrollUpdate(callback: (() -> Unit)? = null) {
        Observable.timer(10, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setReadingUiVisible(true)
                callback?.invoke()
            }
            .addTo(disposables)
    }

    companion object {
        // The companion as the callbacks read it
        @JvmField
        val companion = this
    }
}
