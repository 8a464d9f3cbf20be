/*
 * Hosts a two-page vertical pager for one story: page 0 is a cover fragment chosen by whether the
 * story is a branch and a novel, and page 1 is a reader fragment chosen by novel, webtoon, comic
 * or otherwise. The story comes from intent extras, or the presenter loads it from the last path
 * segment of a VIEW link, and setupContent then builds StoryPagerAdapter. The pages are changed
 * only by showReadingPage and showMainPage, because swiping stays off. Presenter callbacks such as
 * showChapter, updateChapterList and showReadAgain are forwarded to the cover and reader fragments
 * recorded in the adapter's fragments array. At a chapter's end, handleChapterEnd opens a finish
 * screen that answers through storyReceiver, and closing goes through finishWithResult.
 */
package vn.braronex.app.peep.screen.story

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import app.story.cover.ChapterActionListener

import app.model.ChapterItem

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.firebase.crashlytics.FirebaseCrashlytics

import coveraction.CoverPageListener
import coveraction.ReadingPageListener

import coverads.CoverInterstitialAds

import dialogs.ReadingAction

import app.event.EventMessage
import app.event.EventBusHolder

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import jp.peep.app.R

import kotlin.UninitializedPropertyAccessException

import novelaction.NovelChapterListener

import readingads.ReadingInterstitialAds

import app.chapter.BaseChapterPresenter
import app.chapter.ChapterPresenter
import cache.ChapterCache
import reading.ReadingNovelPresenterImpl
import reading.ReadingPresenter

import session.ReadingSession

import app.listener.StoryCoverContract
import app.listener.StoryCoverPresenter
import app.listener.StoryCoverView

import util.CoverAdListener
import util.ReadingAdListener
import app.util.AppUtils.showAlertDialog

import vn.braronex.app.peep.PeepApp
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.receiver.ReadingStoryReceiver
import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity
import vn.braronex.app.peep.screen.story.readingfinish.ReadingFinishActivity
import vn.braronex.app.peep.screen.story.base.reading.SuperBaseReadingStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment
import vn.braronex.app.peep.screen.story.comic.reading.ReadingComicStoryFragment
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment
import vn.braronex.app.peep.screen.story.novel.reading.ReadingNovelStoryFragment
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment
import vn.braronex.app.peep.view.VerticalViewPager
import pulldown.OnPullDownListener
import pullup.PullUpListener

/**
 * Implements the cover, reader, chapter and pull listener interfaces, so fragments and the
 * receiver move between pages through this one object.
 */
class ReadingStoryActivity : MvpActivity<StoryCoverContract>(), ChapterActionListener, CoverPageListener,
    StoryCoverView, ReadingPageListener, NovelChapterListener, OnPullDownListener, PullUpListener {
    /**
     * Stays null until setupContent runs with a story, so before then every cover or reader lookup
     * returns null.
     */
    var pagerAdapter: StoryPagerAdapter? = null

    /**
     * Bound by the layout flow; onDestroy checks isInitialized because the binding may never have
     * happened.
     */
    @BindView(R.id.vp_tutorial_story)
    lateinit var viewPager: VerticalViewPager
    /**
     * Detail dialog from showStoryDetail; it is dismissed before a new one opens, when the reading
     * page is selected, and in onDestroy.
     */
    var dialog: ReadingAction? = null
    /**
     * Alert created by showEmpty; one that is still showing is dismissed before it is replaced.
     */
    var bonusDialog: Dialog? = null
    /**
     * Set from the "data" extra in loadIntentExtras, from showStory, or by showChapter when a
     * story with another id arrives; rebuildPagerAdapter builds its new adapter from it.
     */
    var story: Story? = null
    /**
     * Read only when the "data" extra is present; when true, setupContent jumps to the reading
     * page and showMainPage closes the screen instead of showing the cover.
     */
    var isDraft = false
    /**
     * Passed to the finish screens under "key_receiver" so they can call back into this activity.
     */
    var storyReceiver = ReadingStoryReceiver(this)
    /**
     * Reattaches this view to the presenter; chapter status is requested only when the extras hold
     * key_can_continue_reading and "data" parses as a Story, using that story's id.
     */
    override fun restoreReading() {
        presenter.attachView(this)
        if (intent?.extras?.containsKey("key_can_continue_reading") == true) {
            Timber.d(
                "containsKey KEY_CAN_CONTINUE_READING")
            val story = intent?.extras?.getParcelable<Parcelable>("data") as? Story
            if (story != null) {
                presenter.loadChapterStatus(story.id)
            }
        }
        Timber.d("not containsKey KEY_CAN_CONTINUE_READING")
    }

    /**
     * On the reading page, a comic reader can keep the press (handleBackPress returning false
     * stops here); otherwise the cover comes back and the reader is paused. On the cover page, the
     * base back stack is tried first, and the screen closes with a result only when that handles
     * nothing.
     */
    override fun onBackPressed() {
        if (viewPager.currentItem == 1) {
            val fmpl: Fragment? = getReadingFragment()
            if (fmpl is ReadingComicStoryFragment) {
                if (!fmpl.handleBackPress()) {
                    return
                }
            }
            showMainPage()
            getReadingFragment()?.onReadingPause()
            return
        }

        if (!handleBackStack()) {
            finishWithResult()
        }
    }

    override fun shouldShowToolbar(): Boolean = false

    /**
     * The presenter is attached here, so presenter calls are only valid after this runs. Premium
     * users get no ads. The reading interstitial is prepared only for a linked Twitter account.
     * Each interstitial lives in a shared holder and is recreated and loaded only when it is not
     * already ready, so a loaded ad carries over to later instances of this screen. retryAttempt
     * is reset to 0.0 for the new reading ad.
     */
    override fun initAds() {
        attachPresenter(StoryCoverPresenter(this))
        if (!presenter.hasPremium()) {
            if (presenter.isTwitterLinked()) {
                if (ReadingInterstitialAds.interstitialAd?.isReady != true) {
                    ReadingInterstitialAds.retryAttempt = 0.0
                    ReadingInterstitialAds.interstitialAd = MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID_READING", this)
                    ReadingInterstitialAds.adListener = ReadingAdListener()
                    ReadingInterstitialAds.interstitialAd?.setListener(ReadingInterstitialAds.adListener)
                    ReadingInterstitialAds.interstitialAd?.loadAd()
                }
            }
            if (CoverInterstitialAds.interstitialAd?.isReady != true) {
                CoverInterstitialAds.interstitialAd = MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID_COVER", this)
                CoverInterstitialAds.adListener = CoverAdListener()
                CoverInterstitialAds.interstitialAd?.setListener(CoverInterstitialAds.adListener)
                CoverInterstitialAds.interstitialAd?.loadAd()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_reading

    /**
     * The remote config fetch has an empty completion listener, so nothing here waits for it.
     * ReadingSession.current is cleared for this screen. The saved bundle's text, or "null", is
     * recorded for crash reports. If no story came from the extras, handleIntent tries a VIEW link
     * or a "chapter" extra instead.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        PeepApp.remoteConfig().fetchAndActivate().addOnCompleteListener { }
        ReadingSession.current = null
        FirebaseCrashlytics.getInstance().setCustomKey("crash_story_save_bundle", savedInstance?.toString() ?: "null")
        story?.let { presenter.setStory(it) }
        if (story == null) {
            handleIntent(intent)
        }
        rootLayout?.fitsSystemWindows = false
    }

    /**
     * Does nothing until a story exists. With no extras at all, the pending open and scroll values
     * are null, and the adapter turns them into -1. If only the key is missing, getInt already
     * gives -1. canContinueReading defaults to true.
     */
    override fun setupContent() {
        val story = story
        if (story != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("crash_story_id", story.id.toString())
            val trackingParam: TrackingStoryCoverParam =
                intent?.extras?.getParcelable<Parcelable>("tracking_param") as? TrackingStoryCoverParam
                    ?: TrackingStoryCoverParam()
            val chapterPendingOpen = intent?.extras?.getInt("chapter_pending_open", -1)
            val chapterPendingScroll = intent?.extras?.getInt("chapter_pending_scroll", -1)
            val isAutoClickMarkerChapter =
                intent?.extras?.getBoolean("key_is_auto_click_marker_chapter", false) ?: false
            val canContinueReading = intent?.extras?.getBoolean("key_can_continue_reading", true) ?: true
            // The auto-click marker flag is set on the copy that goes to the adapter, which passes
            // it on to the cover and reader fragments.
            val armStory = story.copy()
            armStory.autoClickMarkerChapter = isAutoClickMarkerChapter
            pagerAdapter = StoryPagerAdapter(
                armStory,
                isDraft,
                trackingParam,
                chapterPendingOpen,
                chapterPendingScroll,
                canContinueReading,
                supportFragmentManager
            )
            viewPager.adapter = pagerAdapter
            // Swiping stays off, so pages change only through the setCurrentItem calls in this
            // class.
            viewPager.setEnabledSwipe(false)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Cover page: fullscreen is cleared and the cover's chapter info reloads. Reading
                // page: fullscreen is set, the detail dialog closes, a BaseReadingStoryFragment
                // reader tracks its chapter screen, and event 55 is posted on the shared bus. The
                // bus holder is created on first use.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        presenter.loadChapterCover()
                    } else {
                        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        dialog?.dismiss()
                        val fmpl = getReadingFragment()
                        if (fmpl is BaseReadingStoryFragment<*, *>) {
                            (fmpl.presenter as ChapterPresenter).trackChapterScreen()
                        }
                        var bus = EventBusHolder.instance
                        if (bus == null) {
                            bus = EventBusHolder()
                            EventBusHolder.instance = bus
                        }
                        bus.bus.post(EventMessage(55, null))
                    }
                }
            })
            // The timer's subscription goes into disposables. handleIntent is posted to the pager
            // so it runs after the page switch, which lets a "chapter" extra reach the normal
            // reader.
            if (isDraft) {
                // Drafts jump straight to the reading page after a short delay.
                disposables.add(Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { showReadingPage(); viewPager.post { handleIntent(intent) } })
            }
        }
    }

    /**
     * Opens another instance of this screen for the recommended story with request 111;
     * onActivityResult then tracks the cover screen again.
     */
    override fun showStoryInfo(story: Story) {
        dialog?.dismiss()
        val intent = Intent(this, ReadingStoryActivity::class.java)
        intent.putExtra("data", story)
        intent.putExtra("tracking_param",
            TrackingStoryCoverParam("cover_recommend", "ReadingStoryActivity"))
        launchActivityForResult(intent, 111)
    }

    /**
     * Only BaseReadingStoryFragment readers reload; the cast expects their presenter to be a
     * ChapterPresenter.
     */
    override fun reloadChapter() {
        val fmpl = getReadingFragment()
        if (fmpl is BaseReadingStoryFragment<*, *>) {
            (fmpl.presenter as ChapterPresenter).reloadChapter()
        }
    }

    /**
     * The adapter is detached and the dialog dismissed and cleared before super.onDestroy, so
     * neither outlives the activity.
     */
    override fun onDestroy() {
        if (this::viewPager.isInitialized) viewPager.adapter = null
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /**
     * Shows the bonus success alert, first closing one that is still showing; its negative button
     * does nothing extra.
     */
    override fun showEmpty() {
        if (bonusDialog?.isShowing == true) {
            bonusDialog?.dismiss()
        }
        bonusDialog =
            showAlertDialog(this, getString(R.string.msg_get_bonus_by_follow_twitter_success), positiveText = R.string.close,
                negativeText = R.string.button_text_confirm, onNegative = { })
    }

    /** The cover page's loading ends (a chapter result came back, or the cover info loaded). */
    override fun hideLoading3() = resumeCover()

    /**
     * True only while the cover page is the pager's current item.
     */
    override fun canRead() = viewPager.currentItem == 0

    /**
     * Only the cover page is updated. The non-branch cover gets an empty list in place of null,
     * while branch covers get chapterList as it is.
     */
    override fun updateChapterList(chapterList: List<ChapterListItem>?, chapterItem: ChapterItem?) {
        when (val currentFmpl = getCurrentFragment()) {
            is CoverStoryFragment -> currentFmpl.getPresenter().showChapterList(chapterList ?: emptyList(), chapterItem)
            is JalleTorStoryFragment -> currentFmpl.presenter.showChapterItems(chapterList)
            is JalleTorStoryNovelFragment -> currentFmpl.presenter.showChapterList(chapterList, chapterItem)
        }
    }

    /**
     * The presenter gets the story first, and then the pager is built. Each call creates a new
     * adapter.
     */
    override fun showStory(data: Story) {
        story = data
        presenter.setStory(data)
        setupContent()
    }

    /**
     * The null chapter detail goes to both the cover and the reader, each through its own
     * presenter.
     */
    override fun showReadAgain() {
        when (val currentFmpl = getCurrentFragment()) {
            is CoverStoryFragment -> currentFmpl.getPresenter().showChapter(null)
            is JalleTorStoryFragment -> currentFmpl.presenter.showChapterDetail(null)
            is JalleTorStoryNovelFragment -> currentFmpl.presenter.showChapterDetail(null)
        }
        getReadingFragment()?.let { (it.presenter as ReadingPresenter).showChapterDetail(null) }
    }

    /**
     * A story with a different id replaces the current one and returns to the cover (for a draft,
     * showMainPage closes the screen) before results are delivered. Results travel as a three-item
     * list [story, chapter, novel] with nulls kept in place.
     */
    override fun showChapter(_story: Story?, _chapter: DetailedChapter?, _novel: NovelChapter?) {
        if (_story != null && _story.id != story?.id) {
            story = _story
            _story?.let { presenter.setStory(it) }
            showMainPage()
        }
        val items = listOf<Parcelable?>(_story, _chapter, _novel)
        when (val currentFmpl = getCurrentFragment()) {
            is CoverStoryFragment -> currentFmpl.getPresenter().showResult(items)
            is JalleTorStoryFragment -> currentFmpl.presenter.refreshChapters(items)
            is JalleTorStoryNovelFragment -> currentFmpl.presenter.refreshChapters(items)
        }
        getReadingFragment()?.let { (it.presenter as ReadingPresenter).refreshChapters(items) }
    }

    /**
     * A draft has no cover, so the screen closes. Otherwise the cover is selected with animation.
     * Branch covers track the cover view, and the novel branch also reloads its chapters, catching
     * an uninitialized presenter. The normal cover refreshes and tracks its screen.
     */
    override fun showMainPage() {
        if (isDraft) {
            finishWithResult()
        } else {
            viewPager.setCurrentItem(0, true)
            viewPager.setEnabledSwipe(false)
            if (story?.isBranch() == true) {
                (getCurrentFragment() as? JalleTorStoryFragment)?.presenter
                    ?.trackCoverView(TrackingStoryCoverParam("others", "ReadingNormalStoryFragment"))
                (getCurrentFragment() as? JalleTorStoryNovelFragment)?.let {
                    try {
                        it.presenter.reloadChapters()
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                }
                (getCurrentFragment() as? JalleTorStoryNovelFragment)?.presenter
                    ?.trackCoverView(TrackingStoryCoverParam("others", "ReadingNormalStoryFragment"))
            } else {
                (getCurrentFragment() as? CoverStoryFragment)?.getPresenter()?.refresh()
                (getCurrentFragment() as? CoverStoryFragment)?.getPresenter()
                    ?.trackScreen(TrackingStoryCoverParam("others", "ReadingNormalStoryFragment"))
            }
        }
    }

    /**
     * Works only on the fragment recorded at slot 0 and picks the type from the adapter's story;
     * if that page is not instantiated, nothing happens.
     */
    override fun pauseCover() {
        val adapter = pagerAdapter
        if (adapter != null) {
            when {
                adapter.story.isBranch() -> {
                    (adapter.fragments.get(0) as? JalleTorStoryFragment)?.showLoading()
                    (adapter.fragments.get(0) as? JalleTorStoryNovelFragment)?.showLoading()
                }
                else -> {
                    (adapter.fragments.get(0) as? CoverStoryFragment)?.showLoading()
                }
            }
        }
    }

    /**
     * Mirror of pauseCover: hides the loading state on whichever cover type slot 0 holds.
     */
    override fun resumeCover() {
        val adapter = pagerAdapter
        if (adapter != null) {
            when {
                adapter.story.isBranch() -> {
                    (adapter.fragments.get(0) as? JalleTorStoryFragment)?.hideLoading()
                    (adapter.fragments.get(0) as? JalleTorStoryNovelFragment)?.hideLoading()
                }
                else -> {
                    (adapter.fragments.get(0) as? CoverStoryFragment)?.hideLoading()
                }
            }
        }
    }

    /**
     * Confirming the dialog asks the presenter to start reading this story; any earlier dialog is
     * closed first.
     */
    override fun showStoryDetail(title: String, story: Story, hasConsume: Boolean) {
        dialog?.dismiss()
        dialog = ReadingAction(this, R.style.DialogFullScreen, title, story.coverUrl, hasConsume, object :
            ReadingAction.StoryConsumer {
            override fun onConfirm() {
                presenter.startReading(story)
            }
        })
        dialog?.show()
    }

    /**
     * Jumps to the cover without animation and skips the draft check that showMainPage makes. It
     * then refreshes a normal cover or reloads a novel branch cover's chapters.
     */
    override fun showCoverPage() {
        viewPager.currentItem = 0
        val currentFmpl = getCurrentFragment()
        if (currentFmpl is CoverStoryFragment) {
            currentFmpl.getPresenter().refresh()
        }
        if (currentFmpl is JalleTorStoryNovelFragment) {
            try {
                currentFmpl.presenter.reloadChapters()
            } catch (e: UninitializedPropertyAccessException) {
                e.printStackTrace()
            }
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * isDraft is read only when "data" exists; otherwise both fields keep their current values.
     */
    override fun loadIntentExtras() {
        intent?.extras?.let {
            if (it.containsKey("data")) {
                story = it.getParcelable("data")
                isDraft = it.getBoolean("is_draft", false)
            }
        }
    }

    /**
     * Always returns slot 0, the cover, whatever page the pager shows.
     */
    fun getCurrentFragment(): Fragment? {
        return pagerAdapter?.fragments?.get(0)
    }

    /**
     * Returns slot 1 as a reader; null when it is not instantiated or is not a
     * SuperBaseReadingStoryFragment.
     */
    fun getReadingFragment(): SuperBaseReadingStoryFragment<*, *>? {
        return pagerAdapter?.fragments?.get(1) as? SuperBaseReadingStoryFragment<*, *>
    }

    // True when the reading page was built for another story type, so the pager has to be rebuilt.
    fun isReadingTypeChanged(): Boolean {
        // Example: the reader is a ReadingNovelStoryFragment and story.isNovel is false, so this
        // returns true. A normal reader or a missing reader never counts as changed.
        when (getReadingFragment()) {
            is ReadingWebToonFragment -> if (story?.isWebtoon != true) return true
            is ReadingNovelStoryFragment -> if (story?.isNovel != true) return true
            is ReadingComicStoryFragment -> if (story?.isComic != true) return true
        }
        return false
    }

    /** The cover page's fragment ([getCurrentFragment]), as the receiver reads it. */
    val currentFragment: Fragment?
        @JvmName("currentFragmentValue") get() = getCurrentFragment()

    /** The reading page's fragment ([getReadingFragment]). */
    val readingFragment: SuperBaseReadingStoryFragment<*, *>?
        @JvmName("readingFragmentValue") get() = getReadingFragment()

    /** A branch cover hands the story it opens a chapter of to the reader ([updateStory]). */
    fun applyStory(story: Story?) = updateStory(story)

    /**
     * The reader reached the end of its chapter: the finish screen that fits the story opens over
     * the reader (branch chat, branch novel game, or any other), and answers through [storyReceiver].
     * It shows the after-reading interstitial when the reader's ads are on (isAdAvailable).
     */
    fun handleChapterEnd() {
        // Only a BaseReadingStoryFragment whose presenter is a BaseChapterPresenter can finish;
        // any other reader, or one without a chapter, just returns to the cover.
        val reader = (getReadingFragment() as? BaseReadingStoryFragment<*, *>)?.presenter as? BaseChapterPresenter<*>
        if (reader == null || !reader.hasChapter()) {
            showMainPage()
            return
        }
        // The reader's own story comes first, because it may differ from this activity's story
        // field.
        val story = if (reader.hasStory()) reader.currentStory() else story
        // The novel finish screen and the receiver (NovelChapterHolder) read the novel chapter from ChapterCache.
        val novelChapter = (reader as? ReadingNovelPresenterImpl)?.currentNovelChapter()
        // Overwritten on every chapter end, with null when the reader is not a novel presenter or
        // has no novel chapter, so an earlier novel chapter does not stay there.
        ChapterCache.instance = novelChapter?.copy()
        // A non-branch story, or a null one, gets ReadingFinishActivity even if it is a novel. A
        // branch novel gets BranchNovelReadingFinishActivity, and any other branch story gets
        // BranchReadingFinishActivity.
        val screen = when {
            story?.isBranch() != true -> ReadingFinishActivity::class.java
            story.isNovel -> BranchNovelReadingFinishActivity::class.java
            else -> BranchReadingFinishActivity::class.java
        }
        // Started without a request code; the finish screen's answers come back through
        // storyReceiver.
        startActivity(Intent(this, screen).apply {
            putExtra("key_receiver", storyReceiver)
            putExtra("story", story)
            putExtra("detailed_chapter", reader.currentChapter())
            putParcelableArrayListExtra("component_story", ArrayList(reader.components))
            putExtra("detail_advertisement", reader.advertisement)
            putExtra("key_is_show_ads", reader.isAdAvailable())
        })
    }

    /** [showReadingPage]: true when the pager had to move to the reading page. */
    fun switchToReadingPage(): Boolean = showReadingPage()

    /**
     * Returns false when the reading page is already current, so callers know whether a switch
     * happened.
     */
    fun showReadingPage(): Boolean {
        if (viewPager.currentItem != 1) {
            viewPager.setCurrentItem(1, true)
            viewPager.setEnabledSwipe(false)
            return true
        }
        return false
    }

    /**
     * A null questionUuid is passed on as an empty string, and a null chapter only rebuilds the
     * pager if needed.
     */
    fun openChapter(chapter: DetailedChapter?, questionUuid: String?) {
        if (isReadingTypeChanged()) {
            // A new adapter for the current story makes the pager drop and recreate its pages.
            rebuildPagerAdapter()
        }
        chapter?.let { getReadingFragment()?.onChapterAction(it, questionUuid ?: "", true) }
    }

    /**
     * Does nothing when there is no adapter or no story. The new adapter keeps the old auto-click
     * flag and every other argument, so only the story, and with it the reader type, changes.
     */
    private fun rebuildPagerAdapter() {
        val old = pagerAdapter ?: return
        val current = story?.copy() ?: return
        current.autoClickMarkerChapter = old.story.autoClickMarkerChapter
        pagerAdapter = StoryPagerAdapter(current, old.isDraft, old.trackingParam, old.chapterPendingOpen,
            old.chapterPendingScroll, old.canContinueReading, supportFragmentManager)
        viewPager.adapter = pagerAdapter
    }

    /**
     * The chapter is bound only in a novel reader: its listener is set, then the presenter's
     * chapter, then the layout binding and the settings state. reloadChapter then runs for any
     * BaseReadingStoryFragment reader.
     */
    fun openNovelChapter(chapter: DetailedChapter, novelChapter: NovelChapter, questionUuid: String) {
        if (isReadingTypeChanged()) {
            rebuildPagerAdapter()
        }
        val fmpl = getReadingFragment()
        if (fmpl is ReadingNovelStoryFragment) {
            fmpl.layoutNovel.setListener(fmpl)
            fmpl.presenter.setChapter(chapter, novelChapter)
            fmpl.layoutNovel.bindChapter(novelChapter, questionUuid)
            fmpl.layoutNovel.setOpenSetting(fmpl.presenter.isSettingOpen())
        }
        reloadChapter()
    }

    /**
     * Forwarded only to a BaseReadingStoryFragment reader's ChapterPresenter; a null story passes
     * through as it is.
     */
    fun updateStory(story: Story?) {
        val fmpl = getReadingFragment()
        if (fmpl is BaseReadingStoryFragment<*, *>) {
            (fmpl.presenter as ChapterPresenter).updateStory(story)
        }
    }

    /**
     * Only a novel reader resumes; other reader types ignore this.
     */
    override fun onChapterOpened() {
        (getReadingFragment() as? ReadingNovelStoryFragment)?.presenter?.resumeReading()
    }

    /**
     * Autoplay is turned on only for a normal reader whose view exists, so a reader without a
     * created view is skipped.
     */
    override fun onChapterClosed() {
        (getReadingFragment() as? ReadingNormalStoryFragment)?.let {
            if (it.view != null) {
                it.presenter.setAutoPlay(true)
            }
        }
    }

    /**
     * Only the new intent is handled here. getIntent() still returns the launching intent, which
     * setupContent and finishWithResult read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A VIEW intent with a data URI loads the story named by its last path segment. Otherwise a
     * "chapter" extra opens that chapter, but only in a normal reader; other readers ignore it.
     */
    fun handleIntent(intent: Intent?) {
        intent?.let {
            val action = it.action
            val data = it.data
            if (Intent.ACTION_VIEW == action) {
                data?.let {
                    data.lastPathSegment?.let { lastPathSegment ->
                        presenter.loadStory(lastPathSegment)
                    }
                }
            } else if (intent.hasExtra("chapter")) {
                intent.getParcelableExtra<DetailedChapter>("chapter")?.let { chapter ->
                    (getReadingFragment() as? ReadingNormalStoryFragment)?.presenter?.openChapter(chapter, false)
                }
            }
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page is resumed. The constructor
     * values are kept as fields so rebuildPagerAdapter can reuse them.
     */
    class StoryPagerAdapter(val story: Story, val isDraft: Boolean, val trackingParam: TrackingStoryCoverParam, val chapterPendingOpen: Int?, val chapterPendingScroll: Int?, val canContinueReading: Boolean, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Keyed by position 0 or 1. It is filled in instantiateItem and cleared in destroyItem,
         * and the activity finds its pages only through it.
         */
        val fragments = SparseArray<Fragment>()
        override fun getCount(): Int = 2

        /**
         * Cover: a branch novel gets JalleTorStoryNovelFragment, another branch story gets
         * JalleTorStoryFragment, and anything else gets CoverStoryFragment, which also receives
         * the pending values (null becomes -1) and the continue flag. Reader: isNovel is checked
         * first, then webtoon, then comic, so a story flagged both novel and comic gets the novel
         * reader. Only the normal reader receives is_draft.
         */
        override fun getItem(position: Int): Fragment {
            val fmpl: Fragment = when (position) {
                0 -> {
                    if (story.isBranch()) {
                        if (story.isNovel) {
                            JalleTorStoryNovelFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("data", story)
                                    putParcelable("tracking_param", trackingParam)
                                }
                            }
                        } else {
                            JalleTorStoryFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("data", story)
                                    putParcelable("tracking_param", trackingParam)
                                }
                            }
                        }
                    } else {
                        CoverStoryFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("data", story)
                                putParcelable("tracking_param", trackingParam)
                                putInt("chapter_pending_open", chapterPendingOpen ?: -1)
                                putInt("chapter_pending_scroll", chapterPendingScroll ?: -1)
                                putBoolean("key_can_continue_reading", canContinueReading)
                            }
                        }
                    }.also {
                        FirebaseCrashlytics.getInstance().setCustomKey("crash_story_cover_instance", it.toString())
                    }
                }
                else -> {
                    if (story.isNovel) {
                        ReadingNovelStoryFragment().apply {
                            arguments = Bundle().apply { putParcelable("data", story) }
                        }
                    } else if (story.isWebtoon) {
                        ReadingWebToonFragment().apply {
                            arguments = Bundle().apply { putParcelable("data", story) }
                        }
                    } else if (story.isComic) {
                        ReadingComicStoryFragment().apply {
                            arguments = Bundle().apply { putParcelable("data", story) }
                        }
                    } else {
                        ReadingNormalStoryFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("data", story)
                                putBoolean("is_draft", isDraft)
                            }
                        }
                    }.also {
                        FirebaseCrashlytics.getInstance().setCustomKey("crash_story_reading_instance", it.toString())
                    }

                }
            }
            return fmpl
        }

        /**
         * The parent may return a fragment it already holds or restored, without calling getItem,
         * so recording it here covers both new and existing pages.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fmpl = super.instantiateItem(container, position) as Fragment
            fragments.put(position, fmpl)
            return fmpl
        }

        /**
         * Removed before the parent destroys the page, so lookups return null for a destroyed
         * page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            fragments.remove(position)
            super.destroyItem(container, position, `object`)
        }
    }

    /**
     * Request 111 is the recommended story screen from showStoryInfo, and an uninitialized
     * presenter property during tracking is caught. Request 5 with RESULT_OK passes its data to
     * the presenter's Twitter auth handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111) {
            try {
                presenter.trackCoverScreen(TrackingStoryCoverParam("others", "CoverStoryFragment"))
            } catch (e: UninitializedPropertyAccessException) {
                e.printStackTrace()
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            presenter.onTwitterAuth(data)
        }
    }

    /**
     * The result is always RESULT_OK and echoes the launching intent's gacha_story (null when
     * absent) and is_open_main_story flag, which defaults to false.
     */
    fun finishWithResult() {
        val isOpenMainStory = intent?.extras?.getBoolean("is_open_main_story", false) ?: false
        val currentGachaStory = intent?.extras?.getParcelable<Story>("gacha_story")
        val result = Intent().apply {
            putExtra("gacha_story", currentGachaStory)
            putExtra("is_open_main_story", isOpenMainStory)
        }
        setResult(Activity.RESULT_OK, result)
        if (isOpenMainStory) {
            openMainStory()
        } else {
            closeScreen()
        }
    }

    /**
     * A gacha story's cover was opened from its main story's cover, which is below this screen
     * and reads the result to show the main story again.
     */
    private fun openMainStory() {
        closeScreen()
    }

    /** A chapter was opened on the branch cover: the reading page comes down over it. */
    override fun onPullDown() {
        showReadingPage()
    }

    /** The reader's back: the cover comes back (a draft has none, so the screen closes). */
    override fun onPullUp() {
        showMainPage()
    }
}
