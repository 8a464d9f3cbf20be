/*
 * Shows a story chapter as a vertical list of balloons in a RecyclerView and acts as the view that
 * ChapterViewerPresenter drives. The presenter pushes content through showBalloons (the first
 * batch), addBalloon (one balloon at a time), showAllBalloons and removeBalloonsAfter; each
 * mutates adapter.balloons directly and then sends the matching notify call. After every change,
 * scheduleAutoScroll and scrollToPositionOffset animate the list's bottom padding so the newest
 * balloons sit under the header. The scroll listener works out which balloon is under the header
 * and feeds it back through updateCurrentPosition and scrollToBalloon, which pick the background
 * and balloon music. The flags hasPendingScroll, needsRelayout, isScrolledToEnd, didPlayVideo and
 * pendingQuestionUuid carry state between these steps. Choice dialogs and the screens opened with
 * request codes 1, 3, 5, 6 and 7 report back through their listeners and onActivityResult.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import app.lambda.ChapterClickAction
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.autotap.AdDisplayMode
import reader.AutoTapSpeed
import app.balloon.BalloonType
import butterknife.BindView
import app.chapter.ChapterBalloonView
import app.peep.listener.ClickListener2
import com.airbnb.lottie.LottieAnimationView
import app.choice.view.BuyContentDialog
import dialog.ChoiceDialog
import dialog.ChoiceOptionDialog
import app.choice.view.CoverStoryDialog
import app.choice.view.MessageDialog
import app.choice.view.ReselectBranchDialog
import app.imageload.gone
import ext.goneIf
import app.imageload.loadPlain
import app.imageload.loadTransformed
import ext.loadTransitionImage
import ext.reveal
import app.imageload.visible
import format.formatNumber
import app.listener2.ActionClickListener2
import handler.AnimationUpdateListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import kotlin.math.max
import listener.ClickAction
import prompt.DialogAction
import reader.AnimatorListener
import reader.ChapterViewerContract
import app.peep.reader.ChapterViewerPresenter
import reader.FragmentAction
import reader.FragmentConsumer
import reader.FragmentFunction
import reader.GestureListener
import reader.LottieFrameListener
import reader.RecyclerCleaner
import reader.ResultHandler
import app.peep.reader.ScrollToQuestionAction
import reader.TouchListener
import reader.ViewClickListener
import app.prefs.ForwardingConsumer
import rxutil.FunctionAdapter
import app.prefs.StaticFieldForwarder
import app.prefs.ViewForwardingConsumer
import scroll.AutoScrollAction
import task.DelayedAction
import ticker.TickAction
import timber.log.Timber
import util.SafeClickListener
import util.openUrl
import util.setOnSafeClickListener
import app.util.AppUtils.showAlertDialog
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryCharacter
import vn.braronex.app.peep.screen.admob.InterAdReadingActivity
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesActivity
import vn.braronex.app.peep.screen.downloadsound.DownloadSoundActivity
import vn.braronex.app.peep.screen.imagedetail.ImageDetailActivity
import vn.braronex.app.peep.screen.imagedetailcharacter.ProfileCharacterActivity
import vn.braronex.app.peep.screen.premiumcontent.PremiumContentActivity
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorView
import vn.braronex.app.peep.screen.story.jalletor.ChapterCoverView
import vn.braronex.app.peep.screen.story.chapterslist.ChaptersListActivity
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment
import vn.braronex.app.peep.screen.story.cover.StoryCoverView
import vn.braronex.app.peep.screen.video.VideoDetailActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.UntilAdDisplayView

/**
 * Serves as the presenter's ResultHandler, as the listener of every ChoiceOptionDialog it opens,
 * and as the adapter's tracker. The tracker role lets row clicks come back here through
 * onBalloonLocked, hideBalloon and updateBalloonCount.
 */
class ReadingNormalStoryFragment : BaseReadingStoryFragment<ChapterViewerContract, ResultHandler>(), ResultHandler,
        ChoiceOptionDialog.Listener, ChapterBalloonView {
    /**
     * Built in initViews. Its balloons list is the only data source for the rows. Every method
     * here that edits that list must also send the adapter notify call that matches the edit.
     */
    lateinit var adapter: ReadingNormalStoryAdapter
    /**
     * Header bar. In normal mode its height becomes the list's top padding. The scroll listener
     * also probes for rows at a point just below its bottom edge.
     */
    @BindView(R.id.cstr_header) lateinit var cstrHeader: ConstraintLayout
    /**
     * Balloon order whose background image is currently shown. It starts at -1, and
     * scrollToBalloon uses it both to detect a change and as the placeholder image for the
     * transition.
     */
    var currentPosition : Int? = -1
    /**
     * Set when the newest balloon's order differs from the one before, and by mixed-speaker
     * chapters. While it or needsRelayout is set, scheduleAutoScroll takes the AutoScrollAction
     * path. scrollToPositionOffset clears both flags once the padding reaches its floor.
     */
    var hasPendingScroll: Boolean = false
    /**
     * Set by addBalloon when the type text of the last balloon changes; it has the same effect as
     * hasPendingScroll.
     */
    var needsRelayout: Boolean = false
    /**
     * Next button. addBalloon disables it until setNextEnabled turns it back on, and showBalloons
     * enables it once the first batch is shown. clickBtnPeepIfEnabled only clicks it while it is
     * enabled.
     */
    @BindView(R.id.btn_peep)
    lateinit var btnPeep: RelativeLayout
    @BindView(R.id.tv_hold_to_show_all)
    lateinit var vTextHoldToShowAll: TextView
    /**
     * Gates the calls to updateHeaderAlpha made from the scroll listener and from
     * updateItemAlphas.
     */
    var isAlphaEnabled = true
    /**
     * The time, in milliseconds, that smoothScrollToEnd aims to spend on the distance it is given.
     */
    var scrollSpeed = 150
    /**
     * Animates the list's bottom padding toward the offset worked out in scrollToPositionOffset.
     * isListAtEnd reports false while it runs, and onDestroyView ends it.
     */
    var scrollAnimator: ValueAnimator? = null
    /**
     * Set in onResume and reset to the inverse of isForeground by resetViewer. showBalloons only
     * plays a pending video when this flag is set and no video has played yet.
     */
    var wasResumed: Boolean = false
    /**
     * Kept across recreation through the saved state. Once set, onResume and showBalloons stop
     * calling playPendingVideo.
     */
    var didPlayVideo: Boolean = false
    /**
     * The platform's long animation duration in milliseconds. startTicker turns it into a count of
     * 10 ms ticks.
     */
    var longAnimTime: Int = 0
    /**
     * Floor for the list's bottom padding. initArguments reads it as a pixel size, hideBanner
     * recomputes it by truncating a dimension, and scrollToPositionOffset never sets the padding
     * below it.
     */
    var bottomPadding: Int = 0
    /**
     * Set by scrollToPositionOffset when the trailing balloons no longer fit above the floor
     * padding. Afterwards a settling scroll shows the touch blocker for 1400 ms, and the padding
     * animation uses its longer duration.
     */
    var isScrolledToEnd: Boolean = false
    @BindView(R.id.iv_auto_tap)
    lateinit var vAutoTap: ImageView
    @BindView(R.id.iv_auto_tap_speed)
    lateinit var vAutoTapSpeed: ImageView
    @BindView(R.id.img_banner)
    lateinit var vBanner: ImageView
    @BindView(R.id.img_background)
    lateinit var imgBackground: ImageView
    @BindView(R.id.img_background_gradient)
    lateinit var imgBackgroundGradient: ImageView
    @BindView(R.id.img_up)
    lateinit var vBtnBack: ImageView
    @BindView(R.id.rv_reading_normal)
    lateinit var vReadingNormal: RecyclerView
    @JvmField
    var hasPendingEnd: Boolean = false
    @BindView(R.id.layout_loading)
    lateinit var vLoading: RelativeLayout
    @BindView(R.id.iv_btn_sound)
    lateinit var vBtnSound: ImageView
    @BindView(R.id.layout_count_down_show_ads)
    lateinit var vCountDownShowAds: UntilAdDisplayView
    @BindView(R.id.tv_read_without_ads)
    lateinit var vReadWithoutAd: TextView
    /**
     * Read from the "is_draft" argument. It sets the presenter's audioMode, inverts isRestored and
     * is forwarded to the chapter list screen.
     */
    var isDraft: Boolean = false
    @BindView(R.id.layout_normal)
    lateinit var layoutNormal: ConstraintLayout
    @BindView(R.id.tv_story_name)
    lateinit var tvStoryName: TextView
    @BindView(R.id.tv_chapter_num)
    lateinit var tvChapterNum: TextView
    @BindView(R.id.cl_menu)
    lateinit var vChapters: ConstraintLayout
    @BindView(R.id.animation_scroll_hand)
    lateinit var vScrollHand: LottieAnimationView
    @BindView(R.id.img_reading_plus)
    lateinit var imgReadingPlus: ImageView
    var hasPendingCheck: Boolean = false
    /**
     * Question to jump to after a chapter is reloaded. When it is non-empty, showBalloons hands
     * the first layout to ScrollToQuestionAction instead of refreshing the adapter.
     */
    var pendingQuestionUuid: String = ""
    @BindView(R.id.img_share)
    lateinit var vShare: ImageView
    /**
     * Each dialog handle is kept so that opening a new one first dismisses the old one, and so
     * that onDestroyView can dismiss and clear it.
     */
    var choiceDialog: ChoiceDialog? = null
    var balloonDialog: ReselectBranchDialog? = null
    var menuDialog: MessageDialog? = null
    var settingsDialog: CoverStoryDialog? = null
    var popupDialog: BuyContentDialog? = null
    var choiceOptionDialog: ChoiceOptionDialog? = null

    val layoutResId = R.layout.fragment_reading_normal

    override fun injectComponent() {
        // The presenter is assigned before super.injectComponent runs, and audioMode is set after
        // it from isDraft as it stands at that moment.
        presenter = ChapterViewerPresenter(requireContext())
        super.injectComponent()
        presenter.audioMode = isDraft
    }

    override fun initViews() {
        vReadingNormal.layoutManager = LinearLayoutManager(requireContext())
        // The adapter takes a pixel size from a dimension. isLocked mirrors the user's premium
        // state and is refreshed later by refreshUser.
        adapter = ReadingNormalStoryAdapter(requireContext().resources.getDimensionPixelSize(R.dimen.padding_message_no_character))
        adapter.isLocked = presenter.isPremiumUser()
        vReadingNormal.adapter = adapter
        adapter.tracker = this
        // Registered here and removed in showBalloons when the chapter disables auto tap.
        presenter.addLifecycleObserver(lifecycle)
    }

    override fun hideBanner() {
        vBanner.gone()
        // Recomputes the floor padding and applies it with zero side padding, keeping the current
        // top padding.
        bottomPadding = requireContext().resources.getDimension(R.dimen.height_list_story_guide_padding_bottom).toInt()
        vReadingNormal.setPadding(0, vReadingNormal.paddingTop, 0, bottomPadding)
    }

    override fun onReadingStart() {
        hideLoading()
        // Also reached through hideSoundLoading, so finishing the sound download hides the spinner
        // and cancels the interstitial load as well.
        presenter.cancelInterAdLoad()
    }

    override fun isRestored(): Boolean {
        // Draft chapters are reported as not restored.
        return !isDraft
    }

    override fun initArguments() {
        // A missing argument bundle reads as not a draft.
        isDraft = arguments != null && arguments!!.getBoolean("is_draft", false)
        longAnimTime = resources.getInteger(android.R.integer.config_longAnimTime)
        bottomPadding = resources.getDimensionPixelSize(R.dimen.height_list_story_guide_padding_bottom)
    }

    override fun onPause() {
        super.onPause()
        presenter.cancelVideoTimer()
    }

    override fun onResume() {
        super.onResume()
        wasResumed = true
        presenter.onResumeChapter()
        // A video that already played in this view is not started again on resume.
        if (!didPlayVideo) {
            presenter.playPendingVideo()
            presenter.restoreFlag()
        }
        // The banner's visibility follows the presenter's banner id on every resume.
        if (presenter.hasBannerId()) {
            vBanner.visible()
        } else {
            vBanner.gone()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The top padding is saved because showBalloons sets it from the header height, which is
        // not restored on its own.
        outState.putInt("key_padding_top_reading_normal", vReadingNormal.paddingTop)
        outState.putBoolean("key_did_play_video", didPlayVideo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restored before super.onViewCreated so that anything started from there already sees
            // the restored video flag.
            didPlayVideo = savedInstanceState.getBoolean("key_did_play_video")
        }
        super.onViewCreated(view, savedInstanceState)
        // The top padding is put back after super, keeping the current side and bottom padding.
        if (savedInstanceState != null) {
            vReadingNormal.setPadding(vReadingNormal.paddingLeft,
                    savedInstanceState.getInt("key_padding_top_reading_normal"), vReadingNormal.paddingRight, vReadingNormal.paddingBottom)
        }
        presenter.restoreState(savedInstanceState)
    }

    /**
     * position is a balloon order and balloonPosition an adapter position, as passed by
     * updateCurrentPosition. In normal mode the background image follows the order. For example,
     * with currentPosition 2 and a scroll down to order 3 (isUp false), order 3's image loads with
     * order 2's image as placeholder, and then all sound stops. In any other mode, the color of
     * the balloon at balloonPosition is applied instead.
     */
    override fun scrollToBalloon(position: Int?, balloonPosition: Int?, isUp: Boolean?) {
        val viewType = presenter.getViewType()
        adapter.storyType = viewType
        if (presenter.balloonMode == "normal") {
            // Change background normal mode
            if (isUp == true && position != null) {
                val fileToLoad = presenter.getImageUrl(position)
                val placeHolderFile = presenter.getImageUrl(currentPosition!!)
                imgBackground.loadTransitionImage(this, fileToLoad, placeHolderFile)
            }
            // An unchanged order stops here, so sounds keep playing while the reader stays within
            // one order.
            if (currentPosition == position) {
                return
            }
            if (isUp == false && position != null) {
                val fileToLoad = presenter.getImageUrl(position)
                val placeHolderFile = presenter.getImageUrl(currentPosition!!)
                imgBackground.loadTransitionImage(this, fileToLoad, placeHolderFile)
            }

            currentPosition = position
            stopAllSound()
            presenter.stopAllSound()
        } else {
            // A negative or missing adapter position leaves the current color unchanged.
            if (balloonPosition != null && balloonPosition < 0) {
                return
            }
            val colorName: String
            colorName = if (balloonPosition != null)
                presenter.getBalloonBackgroundColor(balloonPosition)
            else
                return
            applyBackgroundColor(colorName)
        }
    }

    override fun onSpeedSelected(speed: AutoTapSpeed) {
        // Changing the speed also resets the auto-tap timing in the presenter.
        setSpeedIcon(speed)
        presenter.resetAutoTap()
    }

    override fun setupListeners() {
        // Receives the result of isListAtEnd on every scroll event. It is debounced into
        // ScrollToQuestionAction further down.
        val scrollObserver = PublishSubject.create<Boolean>()
        vAutoTap.setOnClickListener(ViewClickListener(this, 0))
        vAutoTapSpeed.setOnClickListener(ClickAction(this, 8))
        // Stays disabled until showBalloons has laid out the first batch.
        btnPeep.isEnabled = false
        btnPeep.setOnClickListener(ClickListener2(this, scrollObserver, 5))
        vBtnSound.setOnClickListener(ActionClickListener2(this, 7))
        vBtnBack.setOnSafeClickListener(FragmentFunction(this, 1))
        vReadWithoutAd.setOnSafeClickListener(FragmentAction(this, 0))

        vBanner.setOnClickListener(ViewClickListener(this, 1))
        vShare.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                notifyReadingChapter(false, null)
            }
        })

        vChapters.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.sendPendingChoices()
            }
        })

        vReadingNormal.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Once the list stops, the next button's alpha is recomputed and any touch
                    // blocker is hidden.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        updateHeaderAlpha()
                        if (hasDisableTouchView()) vDisableTouch.gone()
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // A fling that settles after the list reached its end blocks touches, and
                        // 1400 ms later FragmentConsumer code 1 runs on the main thread.
                        if (isScrolledToEnd && hasDisableTouchView()) {
                            vDisableTouch.visible()
                            disposables.add(
                                    Observable.timer(1400, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(ForwardingConsumer(FragmentConsumer(this@ReadingNormalStoryFragment, 1), 23)))
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager

                if (layoutManager != null && layoutManager is LinearLayoutManager) {

                    // Probe point: the horizontal middle of the header, just below its bottom edge
                    // plus its bottom padding. The row found there is the one treated as being
                    // read.
                    val childView = recyclerView.findChildViewUnder(cstrHeader.x + cstrHeader.width / 2, cstrHeader.y + cstrHeader.height + cstrHeader.paddingBottom)

                    if (childView != null) {
                        // Falls back to the last partly visible row when no row is fully visible.
                        val position = if (layoutManager.findLastCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
                            layoutManager.findLastVisibleItemPosition()
                        } else {
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        }

                        // Once the final row is visible, it becomes the current row with isUp
                        // true, whatever row sits under the probe.
                        if (position == adapter.itemCount - 1) {
                            updateCurrentPosition(adapter.itemCount - 1, true)
                            if (presenter.balloonMode == "normal") {
                                presenter.playBalloonMusic(adapter.itemCount - 1, true)
                            }
                        } else {
                            // Otherwise, in normal mode, the row under the probe sets the
                            // background and music. Other modes change color only through
                            // addBalloon and scrollToBalloon calls from elsewhere.
                            val holder = recyclerView.findContainingViewHolder(childView)
                            if (holder != null) {
                                if (presenter.balloonMode == "normal") {
                                    updateCurrentPosition(holder.adapterPosition, false)
                                    if (presenter.balloonMode == "normal") {
                                        presenter.playBalloonMusic(holder.adapterPosition, true)
                                    }
                                }
                            }
                        }
                    }

                    // Row fading only runs for vertical movement in normal mode.
                    if (presenter.balloonMode == "normal" && dy != 0) {
                        updateItemAlphas()
                    }

                    if (isAlphaEnabled) {
                        updateHeaderAlpha()
                    }

                    // Also emitted for horizontal or zero-distance scroll events; the 100 ms
                    // debounce keeps only the last value of a burst.
                    scrollObserver.onNext(isListAtEnd())
                    if (presenter.isAutoTapEnabled) {
                        // The user dragging while isListAtEnd reports true pauses auto tap.
                        if (isListAtEnd() && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) presenter.pauseAutoTap()
                    }
                }
            }
        })
        if (this::vReadingNormal.isInitialized) {
            vReadingNormal.setRecyclerListener(RecyclerCleaner.INSTANCE)
        }
        disposables.add(scrollObserver
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribe(StaticFieldForwarder(ScrollToQuestionAction(this, 1), 10)))

        // The detector is built on the application context and handed to the list's touch listener
        // together with this fragment.
        val detector = GestureDetectorCompat(requireContext().applicationContext, GestureListener(this))
        vReadingNormal.setOnTouchListener(TouchListener(this, detector))
    }

    override fun clickBtnPeepIfEnabled() {
        // Used by showNextBalloon, so automatic advancing respects the button's enabled state.
        if (btnPeep.isEnabled) {
            btnPeep.performClick()
        }
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun showLoading() {
        vLoading.visible()
    }

    override fun hideLoading() {
        vLoading.gone()
    }

    override fun closeChapter() {
        // Confirmation before closing a draft; only the positive answer runs DialogAction code 17.
        showAlertDialog(
                requireContext(),
                message = getString(R.string.confirm_finish_reading_draft_message),
                positiveText = getString(R.string.yes),
                negativeText = getString(R.string.no),
                onPositiveClick = DialogAction(this, 17)
        )
    }

    override fun resetScrollPosition() {
        // After the jump to the top, the 1-pixel smooth scroll yields a scroll event with a
        // non-zero dy. The listener needs that for updateItemAlphas, which skips events with dy 0.
        vReadingNormal.scrollToPosition(0)
        vReadingNormal.smoothScrollBy(0, 1)
    }

    override fun refreshBalloon(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun openBanner(banner: BannerStory) {
        openUrl(context, banner.url)
    }

    override fun reloadChapter() {
        presenter.reloadChapter()
    }

    override fun onBalloonLocked(type: BalloonType, position: Int, balloon: ChapterBalloon) {
        presenter.onBalloonClicked(type, position, balloon)
    }

    override fun onAnswerApplied(chapter: DetailedChapter, position: Int) {
        adapter.chapter = chapter
        // The adapter maps the balloon index to its row before the lookup. A row that is not bound
        // is skipped and picks up the new chapter when it binds.
        val holder = adapter.recyclerView.findViewHolderForAdapterPosition(adapter.findBalloonPosition(position))
        if (holder != null && holder is ReadingNormalStoryAdapter.BaseViewHolder) {
            holder.updateChoiceBranch()
        }
        // Ends with a jump to the last row.
        adapter.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    override fun resetViewer(isForeground: Boolean, keepPlayedVideo: Boolean) {
        // Drops any enlarged bottom padding back to the floor and zeroes the side padding.
        vReadingNormal.setPadding(0, vReadingNormal.paddingTop, 0, bottomPadding)
        if (!keepPlayedVideo) {
            didPlayVideo = false
        }
        // A viewer reset while in the foreground clears wasResumed, so showBalloons waits for the
        // next onResume before playing a pending video.
        wasResumed = !isForeground
    }

    fun updateCurrentPosition(position: Int, isUp: Boolean?) {
        // Negative adapter positions, such as RecyclerView.NO_POSITION, are ignored.
        if (position < 0) {
            return
        }
        // The adapter position goes through the presenter's balloon order before reaching
        // scrollToBalloon.
        scrollToBalloon(presenter.getBalloonOrder(position), position, isUp)
    }

    /**
     * position is the number of trailing rows that must fit below the header. Their heights, plus
     * margins in normal mode, are summed and subtracted from the list height to give the bottom
     * padding that lifts them up. For example: list height 1800, top padding 200, and the last two
     * rows totalling 500 give offset 1100. If the rows do not fit, the padding drops to its floor
     * and the list scrolls to the end instead.
     */
    fun scrollToPositionOffset(position: Int, isResume: Boolean) {
        var offset :Int
        var scrollTo = false
        var offset2 = 0
        // With nothing to position, only the image-fit height is refreshed. That height is the
        // list height minus the header and the floor padding; for example 1800 - 200 - 100 gives
        // 1500.
        if (position <= 0) {
            presenter.updateImageBalloonFit(vReadingNormal.height - cstrHeader.height - bottomPadding)
            return
        }
        val layoutManager = vReadingNormal.layoutManager
        if (layoutManager != null) {
            val lastView = layoutManager.findViewByPosition(adapter.itemCount - 1)
            // A new last item that is not laid out (it went in below the screen) is scrolled to.
            if (lastView == null && !isResume) smoothScrollToEnd(vReadingNormal.height)
            if (lastView != null) {
                val layoutParams = lastView.layoutParams as ViewGroup.MarginLayoutParams
                // Only the last row's vertical margins; its own height is added where it is used.
                val lastHeight = layoutParams.topMargin + layoutParams.bottomMargin
                if (position != 1) {
                    var i = 0
                    var i2 = 1
                    if (1 <= position) {
                        // Walks from the last row backward, i = itemCount - 1 down to itemCount -
                        // position. Rows that are not laid out add nothing to the sum.
                        while (true) {
                            val layoutManager2 = vReadingNormal.layoutManager
                            if (layoutManager2 != null) {
                                val childView = layoutManager2.findViewByPosition(adapter.itemCount - i2)
                                if (childView != null) {
                                    i = if (presenter.balloonMode == "normal") {
                                        val params = childView.layoutParams as ViewGroup.MarginLayoutParams
                                        i + (params.topMargin + params.bottomMargin + childView.height)
                                    } else {
                                        i + childView.height
                                    }
                                }
                            }
                            if (i2 == position) {
                                break
                            }
                            i2++
                        }
                    }
                    offset = if (presenter.balloonMode == "normal") {
                        vReadingNormal.height - (vReadingNormal.paddingTop + i)
                    } else {
                        vReadingNormal.height - i
                    }
                } else {
                    // A single trailing row always takes the animated path (scrollTo true).
                    // Outside a resume it also sets hasPendingEnd.
                    if (!isResume) {
                        hasPendingEnd = true
                    }
                    offset = if (presenter.balloonMode == "normal") {
                        vReadingNormal.height - (vReadingNormal.paddingTop + (lastView.height + lastHeight))
                    } else {
                        vReadingNormal.height - lastView.height
                    }
                    scrollTo = true
                }
                // The padding never drops below the floor. Reaching the floor means the rows no
                // longer fit, so the pending flags clear; outside a resume the last row is hidden
                // until the end scroll finishes.
                val newOffset = max(offset, bottomPadding)
                if (newOffset == bottomPadding) {
                    hasPendingScroll = false
                    needsRelayout = false
                    if (!isResume) {
                        isScrolledToEnd = true
                        lastView.visibility = View.INVISIBLE
                    }
                    scrollTo = true
                }
                if (scrollTo && !isResume) {
                    // 400 ms when the list scrolled to its end, otherwise 200 ms.
                    val duration = ((if (isScrolledToEnd) 1f else 0.5f) * 400).toLong()
                    scrollAnimator = ValueAnimator.ofInt(vReadingNormal.paddingBottom, newOffset)
                    scrollAnimator?.addUpdateListener(AnimationUpdateListener(this, 2))
                    // The animator is given the last row's view, so its listener can act on that
                    // row when the animation ends.
                    scrollAnimator?.addListener(AnimatorListener(this, lastView))
                    scrollAnimator?.duration = duration
                    // At the end, the padding is set straight to the floor while the list
                    // smooth-scrolls. offset2 is the distance passed to smoothScrollToEnd, which
                    // sets the scroll speed from it.
                    if (isScrolledToEnd) {
                        scrollAnimator?.start()
                        offset2 = bottomPadding + (lastView.height + lastHeight) - vReadingNormal.paddingBottom
                        vReadingNormal.setPadding(0, vReadingNormal.paddingTop, 0, bottomPadding)
                        smoothScrollToEnd(offset2)
                    } else {
                        // Otherwise the last row is revealed while touches stay blocked. After
                        // 1400 ms, DelayedAction code 26 runs for that row on the main thread.
                        lastView.reveal()
                        if (hasDisableTouchView()) vDisableTouch.visible()
                        disposables.add(
                                Observable.timer(1400, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(ForwardingConsumer(DelayedAction(this, lastView, 26), 15)))
                    }
                } else {
                    // Without animation, or on resume, the padding is applied at once and the
                    // image-fit height is refreshed.
                    vReadingNormal.setPadding(0, vReadingNormal.paddingTop, 0, newOffset)
                    presenter.updateImageBalloonFit(vReadingNormal.height - cstrHeader.height - bottomPadding)
                }
            }
        }
    }

    fun updateHeaderAlpha() {
        if (this::btnPeep.isInitialized) {
            // The next button is transparent whenever isListAtEnd reports true, and fully opaque
            // otherwise.
            if (isListAtEnd()) {
                btnPeep.alpha = 0f
            } else
                btnPeep.alpha = 1f
        }
    }

    fun startTicker() {
        // Emits longAnimTime / 10 ticks, starting at once and 10 ms apart, on the main thread. For
        // example, 500 ms gives 50 ticks (0 to 49), the last at 490 ms. Each tick goes to
        // TickAction code 2.
        disposables.add(
                Observable.intervalRange(0L, longAnimTime / 10L, 0L, 10L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ForwardingConsumer(TickAction(this, 2), 13))
        )
    }

    fun onImageClicked(view: View) {
        // Only image rows react. A locked balloon goes to the presenter through onBalloonLocked. A
        // premium balloon, or one in a premium chapter, shown while the adapter's isLocked is
        // false, goes to hideBalloon, which reports progress. Any other image counts as viewed.
        val holder = vReadingNormal.findContainingViewHolder(view)
        if (holder != null && holder is ReadingNormalStoryAdapter.ImageViewHolder) {
            val position = holder.adapterPosition
            if (ReadingNormalStoryAdapter.isLockedBalloon(holder.adapter, position)) {
                holder.adapter.tracker?.onBalloonLocked(BalloonType.IMAGE, position, holder.adapter.balloons[position])
            } else {
                val isPremiumContent = holder.adapter.balloons[position].premium == true || holder.adapter.chapter?.premium == true
                if (isPremiumContent && !holder.adapter.isLocked) {
                    holder.adapter.tracker?.hideBalloon()
                } else {
                    // Balloons with sound are recorded in playingPositions, so stopAllSound can
                    // stop them later.
                    if (holder.adapter.balloons[position].soundContent != null) {
                        holder.adapter.playingPositions.add(position)
                    }
                    holder.adapter.tracker?.updateBalloonCount(position)
                }
            }
        }
    }

    override fun setPlayerControls(isCustomAd: Boolean, isPlaying: Boolean) {
        // The sound button only appears for custom ads, and its icon follows the playing state.
        if (isCustomAd) {
            vBtnSound.visible()
            if (isPlaying) {
                vBtnSound.loadPlain(2131231684)
            } else {
                vBtnSound.loadPlain(2131231683)
            }
        } else {
            vBtnSound.gone()
        }
    }

    override fun updateAdCountdown(isShow: Boolean, adProgress: Int, isPlayerPlaying: Boolean) {
        if (isShow) {
            // Starts from the given progress; a hide stops the countdown and passes the player
            // state along. The presenter is told the countdown's visibility either way.
            vCountDownShowAds.setCount(adProgress)
            vCountDownShowAds.startCountDown()
        } else vCountDownShowAds.stopCountDown(isPlayerPlaying)
        presenter.setAdCountdownVisible(isShow)
    }

    override fun showReadAllDialog() {
        // Any open instance is dismissed first. The dialog is created once and reused, so its
        // listener is only attached the first time.
        settingsDialog?.dismiss()
        if (settingsDialog == null) {
            settingsDialog = CoverStoryDialog(requireContext(), R.style.DialogFullScreen)
            settingsDialog?.listener = object : CoverStoryDialog.CoverStoryDialogListener {
                // Closing the dialog stores the checkbox state as the auto-play setting; accepting
                // opens the balloon dialog, and cancelling stops auto tap.
                override fun onDialogDismissed(checked: Boolean) {
                    presenter.setAutoPlay(checked)
                }

                override fun onAccept() {
                    presenter.showBalloonDialog()
                }

                override fun onCancel() {
                    presenter.cancelAutoTap()
                }

            }
        }

        if (settingsDialog?.isShowing == true)
            return
        settingsDialog?.show()
        // The dialog always opens with its checkbox checked.
        settingsDialog?.setChecked(true)
    }

    override fun onTypingFinished() {
        // Needs at least one balloon, since the last one (index size - 1) has its status cleared
        // and its row redrawn.
        val b = adapter.balloons
        b[b.size - 1].status = ""
        adapter.notifyItemChanged(adapter.itemCount - 1)

        scheduleAutoScroll(false)

        // 400 ms later, FragmentConsumer code 0 runs on the main thread.
        disposables.add(
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ForwardingConsumer(FragmentConsumer(this@ReadingNormalStoryFragment, 0), 22)))
    }

    /**
     * Both paths wait 5 ms and then continue on the main thread. With a pending scroll or
     * relayout, AutoScrollAction takes isNoToggle. Otherwise FragmentAction code 1 runs, and the
     * image-fit refresh and ticker start right away, before that timer fires.
     */
    fun scheduleAutoScroll(isNoToggle: Boolean) {
        if (hasPendingScroll || needsRelayout) {
            disposables.add(
                    Observable.timer(5, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ViewForwardingConsumer(AutoScrollAction(this@ReadingNormalStoryFragment, isNoToggle, 1), 8)))
        } else {
            disposables.add(
                    Observable.timer(5, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ViewForwardingConsumer(FragmentAction(this@ReadingNormalStoryFragment, 1), 10)))
            presenter.updateImageBalloonFit(vReadingNormal.height - cstrHeader.height - bottomPadding)
            startTicker()
        }
    }

    override fun showBalloons(balloons: ArrayList<ChapterBalloon>, chapter: DetailedChapter, isAssetNovel: Boolean) {
        layoutNormal.visible()
        if (presenter.balloonMode == "normal") {
            // Normal mode: the top padding equals the header height, so the first balloon starts
            // just under the header.
            vReadingNormal.setPadding(0, cstrHeader.height, 0, vReadingNormal.paddingBottom)
        } else {
            // Other modes: the list is constrained between the header and the bottom of the
            // layout, with its height taken from the free_size dimension. The header loses its top
            // margin and turns black.
            val params = vReadingNormal.layoutParams as ConstraintLayout.LayoutParams
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.height = resources.getDimension(R.dimen.free_size).toInt()

            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            params.topToBottom = cstrHeader.id
            params.bottomToBottom = layoutNormal.id
            vReadingNormal.setPadding(0, 0, 0, bottomPadding)
            vReadingNormal.layoutParams = params
            vReadingNormal.requestLayout()

            val paramsHeader = cstrHeader.layoutParams as ConstraintLayout.LayoutParams
            paramsHeader.topMargin = 0
            cstrHeader.layoutParams = paramsHeader

            val resources = resources
            cstrHeader.setBackgroundColor(resources.getColor(R.color.colorLineBgBlack, null))
        }
        adapter.chapter = chapter
        adapter.isUserScrolling = false
        // The first batch replaces whatever the adapter held before.
        adapter.balloons.clear()
        adapter.balloons.addAll(balloons)
        // With a question pending, the full refresh is left to ScrollToQuestionAction code 0, run
        // 100 ms later on the main thread.
        if (pendingQuestionUuid.isNotEmpty()) {
            disposables.add(
                    Observable.timer(100, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(StaticFieldForwarder(ScrollToQuestionAction(this, 0), 9)))
        } else {
            adapter.notifyDataSetChanged()
        }
        presenter.updateImageBalloonFit(vReadingNormal.height - cstrHeader.height - bottomPadding)
        // Resume video if pending
        if (wasResumed && !didPlayVideo) {
            presenter.playPendingVideo()
        }
        // Mixed-speaker chapters mark a pending scroll and run the auto-scroll path with
        // isNoToggle true; other chapters only start the ticker.
        if (presenter.hasMixedSpeakers()) {
            hasPendingScroll = true
            scheduleAutoScroll(true)
        } else {
            startTicker()
        }

        btnPeep.isEnabled = true

        vTextHoldToShowAll.goneIf(isAssetNovel)

        // Chapters that disable auto tap hide its button and unregister the presenter's lifecycle
        // observer added in initViews.
        if (chapter.isAutoTapDisabled) {
            vAutoTap.gone()
            presenter.removeLifecycleObserver(lifecycle)
        }

    }

    override fun updateBalloonCount(position: Int) {
        presenter.onImageClick(position)
    }

    /**
     * Text rows fade in as they move down from the top. Alpha is 0.1 at y <= 0 and rises linearly
     * to 1 at y >= compareHeight, which is the header height minus the default margin. For
     * example, compareHeight 180 and y 90 give 0.1 + 0.5 * 0.9 = 0.55. Image rows stay fully
     * opaque.
     */
    fun updateItemAlphas() {
        vReadingNormal.invalidate()
        val count = vReadingNormal.childCount
        val headerHeight = cstrHeader.height
        val compareHeight = headerHeight - resources.getDimension(R.dimen.margin_default)
        for (i in 0 until count) {
            val child = vReadingNormal.getChildAt(i)
            if (vReadingNormal.findContainingViewHolder(child) !is ReadingNormalStoryAdapter.ImageViewHolder) {
                val childY = child.y
                if (childY <= 0f) {
                    child.alpha = 0.1f
                } else if (i != count - 1) {
                    val relative = childY / compareHeight
                    val alpha = 0.1f + Math.min(relative, 1f) * 0.9f
                    child.alpha = alpha
                    if (isAlphaEnabled) updateHeaderAlpha()
                } else if (count <= 2) {
                    val relative = childY / compareHeight
                    val alpha = 0.1f + Math.min(relative, 1f) * 0.9f
                    child.alpha = alpha
                    if (isAlphaEnabled) updateHeaderAlpha()
                }
            } else {
                child.alpha = 1f
                if (isAlphaEnabled) updateHeaderAlpha()
            }
        }
    }

    override fun addBalloon(balloon: ChapterBalloon, isScrollToEnd: Boolean) {
        Timber.d("-------------------$balloon")
        // The next button stays disabled until the presenter turns it back on through
        // setNextEnabled.
        btnPeep.isEnabled = false
        // The type text and order of the previous last balloon are read before the insert, and the
        // new ones after it, so the two can be compared.
        val previousUpdateOrder = presenter.getBalloonTypeText(adapter.itemCount - 1)
        val previousOffset = presenter.getBalloonOrder(adapter.itemCount - 1)
        adapter.balloons.add(balloon)
        adapter.notifyItemInserted(adapter.itemCount - 1)
        val currentUpdateOrder = presenter.getBalloonTypeText(adapter.itemCount - 1)
        val currentOffset = presenter.getBalloonOrder(adapter.itemCount - 1)
        if (balloon.type == "video") {
            // A premium video for a non-premium user only reports progress.
            if (balloon.premium == true && !presenter.isPremiumUser()) {
                presenter.reportProgress()
            } else if (balloon.soundContent?.stoppable == false || balloon.autoPlay == true || isScrollToEnd) {
                presenter.releaseAutoTap()
                if (previousOffset != currentOffset) {
                    disposables.add(
                            Observable.timer(1800, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(ViewForwardingConsumer(ChapterClickAction(this, balloon, 25), 9)))
                } else {
                    openVideo(balloon)
                }
            }
        }

        // A new order marks a pending scroll. Outside normal mode it also applies the new last
        // balloon's color.
        if (previousOffset != currentOffset) {
            hasPendingScroll = true
            if (presenter.balloonMode != "normal") {
                applyBackgroundColor(presenter.getBalloonBackgroundColor(adapter.itemCount - 1))
            }
        }
        if (previousUpdateOrder != currentUpdateOrder) {
            needsRelayout = true
        }
        scheduleAutoScroll(false)
        // 400 ms later, DelayedAction code 25 runs for this balloon on the main thread.
        disposables.add(
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ForwardingConsumer(DelayedAction(balloon, this, 25), 14)))
    }

    override fun showUnlimited(totalTicket: String, totalStar: String) {
        // Fills the balance in whichever purchase dialogs exist. runCatching drops any exception
        // thrown while setting the views. The unlimited case hides the maximum ticket count.
        choiceDialog?.apply {
            binding.runCatching {
                tvTotalTicket.text = totalTicket
                tvTotalStar.text = totalStar
                tvMaxTicket.gone()
            }
        }
        balloonDialog?.apply {
            binding.runCatching {
                tvTotalTicket.text = totalTicket
                tvTotalStar.text = totalStar
            }
        }
    }

    override fun showStarCount(totalTicket: String, maxTicket: String, totalStar: String) {
        // Same as showUnlimited, but the maximum is shown and each dialog recomputes its ticket
        // state.
        choiceDialog?.apply {
            binding.runCatching {
                tvMaxTicket.visible()
                tvTotalTicket.text = totalTicket
                tvMaxTicket.text = maxTicket
                tvTotalStar.text = totalStar
                updateTicketState()
            }
        }
        balloonDialog?.apply {
            binding.runCatching {
                tvTotalTicket.text = totalTicket
                tvMaxTicket.text = maxTicket
                tvTotalStar.text = totalStar
                updateTicketState()
            }
        }
    }

    override fun openQuestion(question: Question, balloonId: Int, isPlayerPlaying: Boolean, isUserScrolling: Boolean) {
        // Each question replaces the previous option dialog.
        choiceOptionDialog?.dismiss()
        choiceOptionDialog = ChoiceOptionDialog(requireContext(), R.style.DialogFullScreen, question, balloonId, isPlayerPlaying, isUserScrolling, this)
        choiceOptionDialog?.show()
        // Under auto tap, the presenter switches to the choice display mode and the dialog keeps
        // the screen on.
        if (presenter.isAutoTapEnabled) {
            presenter.setAutoTapMode(AdDisplayMode.SHOW_CHOICE)
            // FLAG_KEEP_SCREEN_ON
            choiceOptionDialog?.window?.addFlags(128)
        }
    }

    override fun hideQuestion() {
        // An open option dialog rebuilds its option views from scratch. The ad countdown is hidden
        // either way.
        if (choiceOptionDialog?.isShowing == true) {
            choiceOptionDialog?.apply {
                options.clear()
                vLayoutOption.removeAllViews()
                addOptions()
                vLayoutOption.requestLayout()
            }
        }
        updateAdCountdown(false, 0, false)
    }

    override fun dismissDialogs() {
        choiceDialog?.dismiss()
        choiceOptionDialog?.dismiss()
        presenter.cancelAutoTap()
    }

    override fun hideBalloon() {
        presenter.reportProgress()
    }

    override fun onDialogDismissed() {
        presenter.cancelAutoTap()
    }

    override fun setBalloonVisible(isVisible: Boolean, chapterBalloon: ChapterBalloon) {
        presenter.onBalloonNext(isVisible, chapterBalloon)
    }

    override fun showAllBalloons(allBalloon: List<ChapterBalloon>) {
        // Marks the list as user-scrolled. Only the rows past the old size are reported as
        // inserted; for example, an old size of 5 and 12 balloons gives an insert of 7 rows at 5.
        // The list given must be at least as long as the current one and begin with the same
        // balloons.
        adapter.isUserScrolling = true
        val countInserted = adapter.balloons.size
        adapter.balloons.clear()
        adapter.balloons.addAll(allBalloon)
        adapter.notifyItemRangeInserted(countInserted, allBalloon.size - countInserted)
        if (presenter.hasMixedSpeakers()) {
            hasPendingScroll = true
            scheduleAutoScroll(true)
        }
        vScrollHand.visible()
        vScrollHand.playAnimation()
        // Listeners are cleared before adding one, so repeated calls leave a single
        // LottieFrameListener on the swipe guide.
        vScrollHand.removeAllAnimatorListeners()
        vScrollHand.addAnimatorListener(LottieFrameListener(this))
    }

    override fun setBalloonIndex(index: Int) {
        presenter.onBalloonItemClick(index)
    }

    override fun showBalloonButton(isVisible: Boolean, balloonListType: String, balloonOffset: Int, isUserPurchase: Boolean) {
        // Visible means the interstitial path; otherwise the presenter seeks to the balloon
        // offset.
        if (isVisible) {
            presenter.openInterAd(balloonListType, balloonOffset, isUserPurchase)
        } else {
            presenter.seekTo(balloonOffset)
        }
    }

    override fun playVideo(balloon: ChapterBalloon) {
        // Marking the video as played stops onResume and showBalloons from starting the pending
        // video again.
        didPlayVideo = true
        openVideo(balloon)
    }

    override fun openBalloon(purchaseType: BalloonType, balloonId: Int, balloon: ChapterBalloon, balloonOffset: Int, chapterUuid: String) {
        // A purchase dialog that is already showing wins; a new one is built only when none is
        // visible.
        if (popupDialog?.isShowing == true) {
            return
        }
        popupDialog?.dismiss()
        val dialog = BuyContentDialog(requireContext(), R.style.DialogFullScreen, purchaseType, balloon)
        popupDialog = dialog
        dialog.listener = object : BuyContentDialog.Listener {
            override fun onConfirm() {
                presenter.onBalloonSelected(purchaseType, balloonId, balloon, balloonOffset)
            }
        }
        dialog.show()
    }

    override fun openBranchHistories(branchNumber: Int, branch: Choice, story: Story) {
        val intent = Intent(activity, BranchHistoriesActivity::class.java)
        intent.putExtra("is_save_data", true)
        intent.putExtra("balloon_id", branchNumber)
        intent.putExtra("story", story)
        intent.putExtra("choice", branch)
        // Request code 5: onActivityResult applies the returned choice and closes the choice
        // dialogs.
        startActivitySlideUp(intent, 5)
    }

    override fun updateBalloon(offset: Int, balloon: ChapterBalloon) {
        // Replaces the balloon in place and redraws only that row.
        adapter.balloons[offset] = balloon
        adapter.notifyItemChanged(offset)
    }

    fun smoothScrollToEnd(offset: Int) {
        // Targets the last row and aligns its top with the list's top. calculateSpeedPerPixel
        // returns milliseconds per pixel, so a scroll covering offset pixels takes about
        // scrollSpeed ms. For example, offset 600 gives 0.25 ms per pixel and 150 ms in total.
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return (vReadingNormal.layoutManager as LinearLayoutManager).computeScrollVectorForPosition(targetPosition)
            }

            protected override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return scrollSpeed / offset.toFloat()
            }
        }
        smoothScroller.targetPosition = adapter.itemCount - 1
        val layoutManager = vReadingNormal.layoutManager as LinearLayoutManager
        layoutManager.startSmoothScroll(smoothScroller)

    }

    fun isListAtEnd(): Boolean {
        // The padding animation counts as not at the end until it finishes.
        if (scrollAnimator?.isRunning == true) {
            return false
        }
        if (this::vReadingNormal.isInitialized) {
            // A last row that is not laid out counts as at the end.
            val holder = vReadingNormal.findViewHolderForAdapterPosition(vReadingNormal.adapter!!.itemCount - 1) ?: return true
            val bottom = holder.itemView.y + holder.itemView.height
            val endPosition = vReadingNormal.height - vReadingNormal.paddingBottom
            // The last row must extend at least 20 px past the list's bottom edge inside its
            // padding. For example, with height 1800 and padding 100 the edge is 1700: a row
            // bottom of 1730 gives true, 1715 gives false.
            if (vReadingNormal.paddingBottom != bottomPadding || bottom >= endPosition) {
                if (bottom - 20 >= endPosition) return true
            }
            return false
        }
        return false
    }

    fun showInteractiveChoice(question: Question, choice: Choice, balloonId: Int, isPremium: Boolean, isUserScrolling: Boolean) {
        // Opens the confirmation sheet straight away while the user is scrolling, when the choice
        // can be selected, or when it was already reached. Otherwise the reselect dialog asks
        // first and can lead to the store.
        if (isUserScrolling || choice.canSelect(question.status == "unreached") || choice.status == "reached") {
            showChoiceSheet(balloonId, choice)
            return
        }
        balloonDialog?.dismiss()
        balloonDialog = ReselectBranchDialog(requireContext(), isPremium, question, choice, R.style.DialogFullScreen, object : ReselectBranchDialog.Listener {
            override fun onOpenStore(isPremiumTab: Boolean) {
                openStoreFromChoice(isPremiumTab)
            }

            override fun onConfirm() {
                showChoiceSheet(balloonId, choice)
            }
        })
        balloonDialog?.show()
        // The balance shows the held account's values, as the account event (0) fills them.
        presenter.handleEvent(0, null)
    }

    fun openStoreFromChoice(isPremiumTab: Boolean) {
        // The store tab string is picked by the flag; the store opens in dark mode, and no result
        // is expected from it.
        val tab = if (isPremiumTab) "従量" else "トライアル"
        val intent = Intent(activity, StoreActivity::class.java)
        intent.putExtra("story", presenter.story())
        intent.putExtra("is_click_buy_subscription", true)
        intent.putExtra("location_store", "閲覧 - 分岐")
        intent.putExtra("option", tab)
        intent.putExtra("is_force_dark_mode", true)
        startActivitySlideUp(intent, null)
    }

    fun showActiveChoice(question: Question, choice: Choice, balloonId: Int, isPremium: Boolean, isUserScrolling: Boolean) {
        // Applies the choice at once while the user is scrolling, when it can be selected, or when
        // its status is anything but "unreached". Otherwise ChoiceDialog asks first.
        if (isUserScrolling || choice.canSelect(question.status == "unreached") || choice.status != "unreached") {
            presenter.applyChoice(choice, balloonId)
            return
        }
        choiceDialog?.dismiss()
        choiceDialog = ChoiceDialog(requireContext(), R.style.DialogFullScreen, question, choice, balloonId, isPremium, object : ChoiceDialog.Listener {
            override fun onOpenStore(isPremiumTab: Boolean) {
                openStoreFromChoice(isPremiumTab)
            }

            override fun onSelect(choice: Choice, balloonId: Int) {
                presenter.applyChoice(choice, balloonId)
            }
        })
        if (choiceDialog!!.isShowing)
            return
        choiceDialog?.show()
        presenter.handleEvent(0, null)
    }

    /**
     * Confirming applies the choice and closes both the option dialog and the reselect dialog;
     * selecting an entry reports the answer position to the presenter.
     */
    fun showChoiceSheet(balloonId: Int, choice: Choice) {
        menuDialog?.dismiss()
        menuDialog = MessageDialog(requireContext(), R.style.DialogFullScreen, balloonId, object : MessageDialog.Listener {
            override fun onConfirm() {
                presenter.applyChoice(choice, balloonId)
                choiceOptionDialog?.dismiss()
                balloonDialog?.dismiss()
            }

            override fun onSelect(position: Int) {
                presenter.onChoiceAnswered(position, choice)
            }
        })
        menuDialog?.show()
    }

    override fun setTitle(title: String, chapterNumber: Int) {
        tvStoryName.text = title
        // The chapter number is formatted by formatNumber and placed into the chapter_current
        // string.
        tvChapterNum.text = String.format(getString(R.string.chapter_current), formatNumber(chapterNumber))
    }

    fun applyBackgroundColor(colorName: String) {
        // The image is cleared to transparent so that the flat color behind it shows. Any name
        // other than blue, black or yellow gives pink.
        imgBackground.loadPlain(android.R.color.transparent)
        val color = when (colorName) {
            "blue" -> R.color.colorLineBgBlue
            "black" -> R.color.colorLineBgBlack
            "yellow" -> R.color.colorLineBgYellow
            else -> R.color.colorLineBgPink
        }
        // Needs the fragment to be attached, since the color is read through its activity.
        imgBackground.setBackgroundColor(activity?.resources?.getColor(color, null)!!)
        imgBackgroundGradient.gone()
    }

    override fun showImageDetail(model: String?, isNoToggle: Boolean) {
        // skipPause is set before the image screen opens in a new task.
        skipPause = true
        val intent = Intent(context, ImageDetailActivity::class.java)
        intent.putExtra("image", model)
        intent.putExtra("auto_tap_running", isNoToggle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    override fun openVideo(message: ChapterBalloon) {
        presenter.setAutoTapMode(AdDisplayMode.SHOW_VIDEO)
        // A balloon without a media URL reports an empty string to the presenter.
        presenter.onVideoPlayed(message.media?.mediaContent?.url ?: "")
        val intent = Intent(context, VideoDetailActivity::class.java)
        intent.putExtra("link", message.media?.mediaContent?.url)
        intent.putExtra("orientation", message.media?.mediaContent?.orientation)
        intent.putExtra("auto_tap_running", presenter.isAutoTapEnabled)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 6: onActivityResult resumes the auto-tap timer whether the result is OK or
        // cancelled.
        startActivitySlideUp(intent, 6)
    }

    /**
     * Opens the chapter list with request code 1. An OK result carrying a chapter reloads it and
     * stores "question_id" as pendingQuestionUuid.
     */
    override fun showChoiceDialog(story: Story?, chapterList: ArrayList<ChapterListItem>, chapterNumber: Int, currentChapterUuid: String) {
        val intent = Intent(activity, ChaptersListActivity::class.java)
        intent.putExtra("story", story)
        intent.putExtra("chapter_list", chapterList)
        intent.putExtra("chapter_id", chapterNumber)
        intent.putExtra("chapter_uuid", currentChapterUuid)
        if (isDraft) intent.putExtra("is_draft", true)
        startActivitySlideUp(intent, 1)
    }

    override fun openBannerStory(story: Story, chapter: DetailedChapter) {
        val url = URLDecoder.decode(chapter.banner.url, "UTF-8")
        val start = url.indexOf("webview_cci") + 11
        val urlWeb = url.substring(start + 1)
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.title_banner_custom_web_view))
        intent.putExtra("story", story)
        intent.putExtra("url", urlWeb)
        startActivitySlideUp(intent, null)
    }

    override fun showPremiumDialog(story: Story?, chapterId: Int, chapterUuid: String) {
        val intent = Intent(activity, PremiumContentActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("story", story)
        intent.putExtra("chapter_id_store", chapterId)
        intent.putExtra("chapter_uuid_store", chapterUuid)
        intent.putExtra("location_store", "閲覧 - PMC")
        startActivitySlideUp(intent, null)
    }

    override fun showReadingInterstitial() {
        // Request code 7: only an OK result resumes auto tap in the interstitial mode.
        startActivityForResult(Intent(requireContext(), InterAdReadingActivity::class.java), 7)
    }

    override fun showCharacterInfo(storyId: Int, storyUuid: String, groupUuid: String, balloon: ChapterBalloon, listCharacter: ArrayList<StoryCharacter>, isAutoTapEnabled: Boolean) {
        // Like showImageDetail, skipPause is set before the profile screen opens in a new task.
        skipPause = true
        val intent = Intent(context, ProfileCharacterActivity::class.java)
        intent.putExtra("character", balloon.character)
        intent.putExtra("story_id", storyId)
        intent.putExtra("story_uuid", storyUuid)
        intent.putExtra("group_uuid", groupUuid)
        intent.putExtra("list_character", listCharacter)
        intent.putExtra("auto_tap_running", isAutoTapEnabled)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    override fun downloadSounds(chapter: DetailedChapter?) {
        // Request code 3: OK marks the chapter displayed and checks for a recommended story.
        // Cancel stops all sound and playback, and then either shows the error message or hides
        // the touch blocker.
        isPaused = true
        val intent = Intent(activity, DownloadSoundActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("chapter", chapter)
        startActivitySlideUp(intent, 3)
    }

    override fun stopAllSound() {
        // Walks the list backward and removes each entry as it goes. A bound row stops its sound
        // effect directly, an unbound row is redrawn, and positions outside the list are simply
        // dropped.
        for (i in adapter.playingPositions.size - 1 downTo 0) {
            val position = adapter.playingPositions[i]
            adapter.playingPositions.removeAt(i)
            if (position >= 0 && position < adapter.itemCount) {
                val holder = adapter.recyclerView.findViewHolderForAdapterPosition(position)
                if (holder != null && holder is ReadingNormalStoryAdapter.BaseViewHolder) {
                    holder.stopSoundEffect()
                } else {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        btnPeep.isEnabled = isEnabled
    }

    override fun updateAutoTapButton(isEnable: Boolean, speed: AutoTapSpeed) {
        vAutoTap.setImageResource(
                if (isEnable)
                    R.drawable.ic_button_autotap_on_info
                else
                    R.drawable.ic_button_autotap_off_info
        )
        // Keeps the screen on only while auto tap is on; the speed icon is shown only then too.
        vAutoTap.keepScreenOn = isEnable
        if (isEnable) setSpeedIcon(speed)
        vAutoTapSpeed.goneIf(!isEnable)
    }

    fun setSpeedIcon(speed: AutoTapSpeed) {
        vAutoTapSpeed.setImageResource(
                when (speed) {
                    AutoTapSpeed.SLOW -> R.drawable.ic_button_autotap_speed_info_text_outline_0_5
                    AutoTapSpeed.NORMAL -> R.drawable.ic_button_autotap_speed_info_text_outline_1_0
                    AutoTapSpeed.FAST -> R.drawable.ic_button_autotap_speed_info_text_outline_2_0
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                val chapter = data?.getParcelableExtra<DetailedChapter>("chapter")
                if (chapter != null) {
                    pendingQuestionUuid = data?.getStringExtra("question_id") ?: ""
                    presenter.onChapterUpdated(chapter)
                    // The chapter reached from the chapter list is also passed to the activity's
                    // current fragment, through its presenter cast to the view type of that
                    // fragment.
                    if (activity is ReadingStoryActivity) {
                        when (val fragment = (activity as ReadingStoryActivity).getCurrentFragment()) {
                            is CoverStoryFragment -> {
                                (fragment.presenter as StoryCoverView).showChapter(chapter)
                            }
                            is JalleTorStoryFragment -> {
                                (fragment.presenter as ChapterCoverView).showChapter(chapter)
                            }
                            is JalleTorStoryNovelFragment -> {
                                (fragment.presenter as JalleTorView).showChapter(chapter)
                            }
                        }
                    }
                }
            } else if (requestCode == 3) {
                presenter.onChapterDisplayed()
                presenter.checkRecommendedStory()
            } else if (requestCode == 5) {
                // The returned choice is applied for the balloon id in the result, which defaults
                // to -1. All three choice dialogs close whether or not a choice came back.
                if (data != null) {
                    val choice = data.getParcelableExtra<Choice>("choice")
                    if (choice != null) {
                        presenter.applyChoice(choice, data.getIntExtra("balloon_id", -1))
                    }
                }
                menuDialog?.dismiss()
                balloonDialog?.dismiss()
                choiceOptionDialog?.dismiss()
            } else if (requestCode == 6) {
                presenter.resumeAutoTapTimer()
            } else if (requestCode == 7) {
                presenter.resumeAutoTap(AdDisplayMode.SHOW_INTER_AD_READING)
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 3) {
                stopAllSound()
                presenter.stopPlayback()
                val messageError = data?.getStringExtra("message_error")
                if (messageError != null) {
                    showDownloadError(messageError)
                    return
                }
                hideDisableTouchView()
            } else if (requestCode == 6) {
                presenter.resumeAutoTapTimer()
            }
        }
    }

    override fun onDestroyView() {
        // Animations and listeners are released first, then the adapter is detached and its
        // tracker cleared, so no row calls back into this fragment. Every dialog is dismissed and
        // dropped before super runs.
        vScrollHand.cancelAnimation()
        vScrollHand.removeAllUpdateListeners()
        vScrollHand.removeAllAnimatorListeners()
        scrollAnimator?.removeAllUpdateListeners()
        scrollAnimator?.end()
        if (this::vReadingNormal.isInitialized) {
            vReadingNormal.clearOnScrollListeners()
            vReadingNormal.adapter = null
        }
        adapter.tracker = null
        popupDialog?.dismiss()
        popupDialog = null
        choiceOptionDialog?.dismiss()
        choiceOptionDialog = null
        choiceDialog?.dismiss()
        choiceDialog = null
        balloonDialog?.dismiss()
        balloonDialog = null
        menuDialog?.dismiss()
        menuDialog = null
        settingsDialog?.dismiss()
        settingsDialog = null
        super.onDestroyView()
    }

    override fun refreshUser() {
        // Only future binds see the new lock state; rows already shown are not redrawn here.
        adapter.isLocked = presenter.isPremiumUser()
    }

    override fun showBalloonInfo(message: ChapterBalloon) {
        presenter.onBalloonDetailRequested(message)
    }

    override fun playFirstSoundEffect() {
        adapter.startSoundEffect(0)
    }

    /**
     * Probes two points at the horizontal middle: the default margin above the bottom edge, and
     * the bottom edge itself. With no row at the upper point, the result is one less than the row
     * at the edge, or the last index if none is found. Otherwise it is the upper row, minus one
     * when that row is at or after the edge row; for example, both at 7 gives 6.
     */
    override fun lastVisiblePosition(): Int {
        val padding = requireContext().resources.getDimensionPixelSize(R.dimen.margin_default)
        val topChild = vReadingNormal.findChildViewUnder((vReadingNormal.width / 2).toFloat(), (vReadingNormal.height - padding).toFloat())
        val floatChild = vReadingNormal.findChildViewUnder((vReadingNormal.width / 2).toFloat(), vReadingNormal.height.toFloat())
        return if (topChild == null) {
            val count = if (floatChild == null) {
                adapter.itemCount
            } else {
                (vReadingNormal.findContainingViewHolder(floatChild) as ReadingNormalStoryAdapter.BaseViewHolder).adapterPosition
            }
            count - 1
        } else {
            var balloonIndex = (vReadingNormal.findContainingViewHolder(topChild) as ReadingNormalStoryAdapter.BaseViewHolder).adapterPosition
            if (floatChild != null) {
                if (balloonIndex >= (vReadingNormal.findContainingViewHolder(floatChild) as ReadingNormalStoryAdapter.BaseViewHolder).adapterPosition) {
                    balloonIndex--
                }
            }
            balloonIndex
        }
    }

    override fun getPendingSoundBalloons(): ArrayList<Int> {
        // Returns the adapter's own list, so changes the caller makes show up in the adapter.
        return adapter.playingPositions
    }

    override fun scrollToLatest(isVideoPlaying: Boolean) {
        // While a video plays, the last row is pinned to the top and the next button's alpha is
        // recomputed; otherwise the list scrolls only as far as needed to show that row.
        if (isVideoPlaying) {
            (vReadingNormal.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.itemCount - 1, 0)
            updateHeaderAlpha()
        } else {
            vReadingNormal.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun finishAudioChapter() {
        // Plays the sound effect of the last row.
        adapter.startSoundEffect(adapter.itemCount - 1)
    }

    override fun showBanner(banner: BannerStory) {
        // Corners are rounded with the story image radius.
        vBanner.loadTransformed(
                banner.imageUrl,
                resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius)
        )
        vBanner.visible()
    }

    override fun setImageFits(isAssetNovel: Boolean) {
        vTextHoldToShowAll.goneIf(isAssetNovel)
    }

    override fun showChapterEnd(
        story: Story,
        novelChapter: NovelChapter?,
        chapter: DetailedChapter,
        components: List<Component>?,
        advertisement: DetailAdvertisement?,
        delay: Long,
        isPremium: Boolean?,
        isAdAvailable: Boolean
    ) {
        // None of the end-of-chapter data is used here; only onChapterEnd runs.
        onChapterEnd()
    }

    override fun showStarShortage(
        story: Story,
        chapterId: Int,
        chapterUuid: String?,
        costStar: Int,
        costStarType: String,
        subCostStar: Int,
        subCostStarType: String,
        title: String,
        message: String
    ) {
        // All the shortage details are forwarded unchanged to showChoiceResult.
        showChoiceResult(story, chapterId, chapterUuid, costStar, costStarType, subCostStar, subCostStarType, title, message)
    }

    override fun showLoadingState(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    override fun showBalloonDetail(balloon: ChapterBalloon) {
        // The row is found by equality in the balloons list.
        adapter.notifyItemChanged(adapter.balloons.indexOf(balloon))
    }

    override fun hideSoundLoading() {
        onReadingStart()
    }

    override fun setSoundState(hasSound: Boolean, isEnabled: Boolean) {
        setPlayerControls(hasSound, isEnabled)
    }

    override fun stopSoundEffect() {
        stopAllSound()
    }

    override fun onChapterAction(chapter: DetailedChapter, questionUuid: String, isLocked: Boolean) {
        // The question id is stored before showChapter, so the layout that follows can jump to it.
        // The recommended-story check only runs for unlocked chapters.
        pendingQuestionUuid = questionUuid
        presenter.showChapter(chapter)
        if (!isLocked) {
            presenter.checkRecommendedStory()
        }
    }

    /**
     * With isShowChoiceDialog set: an active choice opens showActiveChoice while scrolling and
     * otherwise closes the option dialog; a reached choice opens showInteractiveChoice with
     * isPremium true; anything else does so only after trySpendStars succeeds. Without it, active
     * goes to showActiveChoice, while reached and paid choices go to showInteractiveChoice for an
     * active question and to showActiveChoice otherwise. The flags are passed on in the positions
     * shown: isChoiceEnded always becomes isUserScrolling.
     */
    override fun onChoiceClicked(question: Question, choice: Choice, balloonId: Int, isScrolling: Boolean, isShowChoiceDialog: Boolean, isChoiceEnded: Boolean) {
        if (isShowChoiceDialog) {
            if (choice.status == "active") {
                if (isScrolling) {
                    showActiveChoice(question, choice, balloonId, isShowChoiceDialog, isChoiceEnded)
                } else {
                    choiceOptionDialog?.dismiss()
                }
            } else if (choice.status == "reached") {
                showInteractiveChoice(question, choice, balloonId, true, isChoiceEnded)
            } else {
                if (presenter.trySpendStars(question, choice, isShowChoiceDialog)) {
                    showInteractiveChoice(question, choice, balloonId, true, isChoiceEnded)
                }
            }
        } else {
            if (choice.status == "active") {
                showActiveChoice(question, choice, balloonId, isShowChoiceDialog, isChoiceEnded)
            } else if (choice.status == "reached") {
                if (question.status == "active") {
                    showInteractiveChoice(question, choice, balloonId, isShowChoiceDialog, isChoiceEnded)
                } else {
                    showActiveChoice(question, choice, balloonId, isShowChoiceDialog, isChoiceEnded)
                }
            } else if (presenter.trySpendStars(question, choice, isShowChoiceDialog)) {
                if (question.status == "active") {
                    showInteractiveChoice(question, choice, balloonId, isShowChoiceDialog, isChoiceEnded)
                } else {
                    showActiveChoice(question, choice, balloonId, isShowChoiceDialog, isChoiceEnded)
                }
            }
        }
    }

    override fun removeBalloonsAfter(targetBalloonIndex: Int) {
        // Drops every balloon after the target. Removing from the end keeps the lower indices
        // valid; for example, 10 balloons with the target at row 6 remove rows 9, 8 and 7. A
        // target that is not found (-1) or is the last balloon removes nothing.
        var index = adapter.findBalloonPosition(targetBalloonIndex)
        if (index > -1) {
            val lastIndex = adapter.balloons.size - 1
            index += 1
            if (index <= lastIndex) {
                for (i in lastIndex downTo index) {
                    adapter.balloons.removeAt(i)
                    adapter.notifyItemRemoved(i)
                }
            }
        }
    }

    // The reader's parts and steps under the names the balloon callbacks (StoryResultLambda)
    // use.

    val animator: ValueAnimator?
        get() = scrollAnimator

    /** True while the reader is not in the foreground. */
    val isStopped: Boolean
        get() = !isResumed

    /** Goes on to the next balloon, as a tap on the next button does. */
    fun showNextBalloon(isAuto: Boolean) {
        clickBtnPeepIfEnabled()
    }

    fun swipeGuideView(): LottieAnimationView = vScrollHand

    fun isSwipeGuideVisible(): Boolean = vScrollHand.visibility == View.VISIBLE

    /**
     * Jumps unless a smooth scroll is asked for; no padding is adjusted.
     */
    fun scrollTo(position: Int, isSmooth: Boolean) {
        if (isSmooth) {
            vReadingNormal.smoothScrollToPosition(position)
        } else {
            vReadingNormal.scrollToPosition(position)
        }
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        if (visible) {
            // Each time the page becomes visible, FragmentFunction code 0 runs on the main thread
            // 10 ms later.
            disposables.add(
                    Observable.timer(10, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(FunctionAdapter(FragmentFunction(this, 0), 11))
                            .subscribe()
            )
        }
    }

    // Flags the Java listeners set (app.peep.listener.ClickListener2, app.peep.reader.ScrollToQuestionAction).

    /** Cleared when the reader taps on past a popup. */
    @JvmField
    var isShowingPopup = false

    /** The list settled after a scroll (the debounced scroll event came). */
    @JvmField
    var resultReceived = false

    /** The sound of the balloon at this position was released: its row stops showing it playing. */
    override fun showChapter(soundId: Int) {
        adapter.stopSoundEffect(soundId)
    }

    companion object {
        // Read by the callbacks; carries nothing
        const val ZERO_INDEX = 0
    }

    // Members the Java callbacks call
    /** The reading settings (mode and the balloons to keep in view), held by the presenter. */
    fun getSettings(): ChapterViewerContract = presenter
}
