/*
 * Drives the end-of-chapter screen of a story reader: it holds the finished chapter (chapter), the
 * chapter the next button opens (currentChapter, with its novel form in nosi), the page content,
 * banner, ad and quests, and pushes each result to the attached ReaderView. getData starts the
 * main load chain: chapter detail, then page content and next-chapter info, each ending in
 * trackRecommendations and onPopupCounted, which gates a small popup, quest and ad state machine
 * in showPopupIfNeeded. Network calls run through AsyncRunner and are collected in disposables.
 * Tap handlers share the busy flag, usually released by debounceAction's one-second timer. Bus
 * events arrive in onEvent by type code, and reward events are matched against rewardToken.
 */
package reader

import app.remote.api.AccountApi
import app.remote.api.StoryApi
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.callbacks.AppSettings
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import chapterevent.DetailedChapterMessage
import chapterevent.NovelChapterMessage
import com.google.firebase.database.FirebaseDatabase
import readingads.ReadingInterstitialAds
import app.mvp.BasePresenter
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.AsyncRunner
import app.util.ReadingPrefs
import app.util.DispatcherHolder
import appcontext.AppContextHolder
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.doAsync
import app.jalletor.callbacks.ThrowableMapper
import app.peep.mapper2.StoryMapper
import logging.Logger2
import app.AppContainer
import app.result.ResultBuilder
import model.SelectionOptions
import app.model.ReadMethod
import app.model.UserProfile
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.dto.ChapterIdDTO
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.ChapterBaseContent
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.ComponentStory
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.OtherTypeStories
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.api.entity.TwitterOauth
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import app.event.EventMessage
import app.event.EventBusHolder
import app.review.ReviewManagerWrapper
import yr.ReviewPresenter

/**
 * reviewManager defaults to a ReviewManagerWrapper over AppSettings; every review method near the
 * end delegates to it, so passing another ReviewPresenter replaces all review checks.
 */
open class ReadingPresenter(
    context: Context,
    val reviewManager: ReviewPresenter = ReviewManagerWrapper(AppSettings(context))
) : BasePresenter<ReaderView>(context), ReadingFinishPresenter, ReviewPresenter {

    /**
     * Account-side API: the current account, local flags (warnings, auto-next, tutorial, weekly
     * counts) and read and like logs. The same object is exposed again as userRepository.
     */
    val contentApi = AppContainer.accountApi()

    /**
     * Story-side API used for chapter detail and content, quests, unlocks, favorites and shares;
     * also exposed as storyRepository.
     */
    val storyApi = AppContainer.storyApi()

    /**
     * Used only by loadAdsIfNeeded to fetch the ad for the finished chapter.
     */
    val adApi = AppContainer.adApi()

    private val SDF = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    /**
     * Stays -1 until onRewardReceived draws a value or setRewardToken sets one. onEvent acts on
     * reward events 34, 47 and 57 only when their token equals this value, so events carrying any
     * other token are ignored.
     */
    @JvmField var rewardToken = -1

    /**
     * Toggled by setInterstitialEnabled; while false, showInterstitialIfNeeded falls back to
     * showAdvertisement even when an interstitial is ready.
     */
    var bfInterstitial: Boolean = true

    /**
     * Filled during the second step of showPopupIfNeeded. Each load clears it first, so a reload
     * never doubles the entries. questIndex walks it.
     */
    @JvmField
    val quests: MutableList<Quest> = mutableListOf<Quest>()

    // Remaining time of the quest countdown, in milliseconds
    var startTimeToReading: Long = 3 * 1000

    /**
     * Only startTimer posts here, and the posted runnable is the end of the quest countdown;
     * cancelTimers clears it.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Holds the one-second delay that showNextQuest waits before startTimer, kept apart from
     * mainHandler but cleared by the same cancelTimers.
     */
    private val delayHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Set to SystemClock.uptimeMillis() when a countdown is posted and reset to 0 when it ends or
     * pauses, so 0 means no countdown is running.
     */
    var timerStart: Long = 0

    /**
     * Advanced by onCountdownFinished; once it reaches quests.size, showNextQuest hides the quest
     * UI and onQuestFinished does nothing.
     */
    var questIndex = 0

    /**
     * Likes are counted locally by onIncreaseLike and sent in one call by sendLikes, which then
     * sets the count back to 0.
     */
    var additionLikeCount: Int = 0

    /**
     * Set by bus event 55 and cleared by refreshUserContent just before it refetches.
     */
    var needsUserContentRefresh: Boolean = false

    @JvmField var story: Story? = null

    /**
     * The chapter just finished. Its id keys analytics, comments, ads and the read log, and
     * getData loads its detail.
     */
    @JvmField var chapter: DetailedChapter? = null

    /**
     * Page content for the finished chapter: its sections feed the recommendation events and its
     * comments are scanned by bus event 61.
     */
    @JvmField
    var chapterContent: ChapterBaseContent? = null

    @JvmField
    var userRelatedContent: ChaptersUserRelatedContent? = null
    /**
     * cus is a plain alias for userRelatedContent; reading or writing either one touches the same
     * field.
     */
    var cus: ChaptersUserRelatedContent?
        get() = userRelatedContent
        set(value) {
            userRelatedContent = value
        }

    /**
     * The chapter the next-chapter actions open. getData first sets it to the finished chapter's
     * detail, and loadNextChapterInfo replaces it with the following chapter when one exists.
     * Reward events 47 and 57 can also replace it.
     */
    @JvmField
    var currentChapter: DetailedChapter? = null

    @JvmField
    var novelChapter: NovelChapter? = null
    /**
     * nosi aliases novelChapter. A non-null value sends openNextReader and readNextChapter down
     * the novel path.
     */
    var nosi: NovelChapter?
        get() = novelChapter
        set(value) {
            novelChapter = value
        }

    /**
     * Must be non-null for showPopupIfNeeded to open the event popup.
     */
    var popupData: SelectionOptions? = null

    /**
     * Counts onPopupCounted calls. showPopupIfNeeded does anything only while this equals exactly
     * 2; at 3 or more it returns at once.
     */
    var popupState = 0

    // 0: event popup not shown yet, 1: popup shown, -1: done
    var popupStep = 0

    /**
     * Shared tap guard: handlers return early while it is true. debounceAction, or the callback of
     * the load the handler started, sets it back to false.
     */
    @JvmField
    var busy: Boolean = false

    @JvmField var components: List<Component>? = null

    /**
     * Set by getData; onBannerTapped returns early while it is null.
     */
    @JvmField
    var banner: BannerReadStory? = null

    /**
     * Filled by loadAdsIfNeeded or setAdvertisement. While it is null, showAdvertisement reloads
     * the whole page through getData.
     */
    @JvmField var advertisement: DetailAdvertisement? = null

    /**
     * Story status for the current story, fetched by setStory or on demand by prepareChapterView;
     * its status is copied onto story.userStatus.
     */
    @JvmField
    var userProfile: UserProfile? = null

    /**
     * The read log is sent only if setChapter ran before the view attached; a chapter set later is
     * never logged here.
     */
    override fun attachView(view: ReaderView) {
        this.view = view
        chapter?.let {
            AsyncRunner.addTo(AsyncRunner.run(contentApi.sendReadLog(it.id)) { }, disposables)
        }
    }

    /**
     * A missing intent or extra passes null to linkTwitter; the callback only hides the loading
     * indicator.
     */
    override fun handleTwitterAuth(intent: Intent?) {
        val so = intent?.getParcelableExtra<TwitterOauth>("access_token_twitter")
        AsyncRunner.addTo(contentApi.linkTwitter(so) { view?.hideLoading() }, disposables)
    }

    /**
     * This check and the three below ask AppUtils whether an app with the given package name is
     * installed and enabled.
     */
    override fun isTwitterInstalled(): Boolean = AppUtils.isAppEnabled(context, "com.twitter.android")

    override fun isLineInstalled(): Boolean = AppUtils.isAppEnabled(context, "jp.naver.line.android")

    override fun isFacebookInstalled(): Boolean = AppUtils.isAppEnabled(context, "com.facebook.katana")

    override fun isInstagramInstalled(): Boolean = AppUtils.isAppEnabled(context, "com.instagram.android")

    /**
     * Clears both handlers, then keeps only the time still left. Example: 3000 ms remaining,
     * paused 1200 ms after startTimer, leaves 1800 ms, and the next startTimer posts an 1800 ms
     * delay. When timerStart is 0 no countdown was running, so nothing is subtracted.
     */
    override fun pauseCountdown() {
        cancelTimers()
        if (timerStart != 0L) {
            startTimeToReading -= SystemClock.uptimeMillis() - timerStart
            timerStart = 0L
        }
    }

    /**
     * With popupStep at -1, any later showPopupIfNeeded (while popupState is 2) only hides the
     * loading indicator, so neither the popup nor the quest and ad step runs again.
     */
    override fun resetPopupState() {
        popupStep = -1
        view?.hideBanner()
    }

    /**
     * Opens currentChapter as the next chapter, taking one of three paths: locked-looking chapters
     * are checked, unlimited accounts get a prepared view, and all others open directly as a novel
     * or comic.
     */
    override fun goNextChapter() {
        if (busy) {
            return
        }

        // Set before the null checks, so even a tap with no next chapter blocks further taps for a
        // second.
        debounceAction()

        val currentChapter = currentChapter
        val currentStory = story
        if (currentChapter == null || currentStory == null) {
            return
        }

        val account = contentApi.getAccount()

        // An empty or null balloon list with a known, non-unlimited account means the chapter
        // content has to be fetched first. A null account skips this and the unlimited branch and
        // opens the chapter directly.
        if (currentChapter.balloons.isNullOrEmpty() && account != null && !account.isUnlimited) {
            view?.showLoading()
            AsyncRunner.addTo(AsyncRunner.run(storyApi.getChapterContent(currentChapter.id)) {
                view?.hideLoading()
                // Still without balloons, the chapter is locked for this reader: its read methods are offered.
                if (it.balloons.isEmpty()) return@run AsyncRunner.addTo(AsyncRunner.subscribeWith(storyApi.fetchChapterStatus(it.id),
                    ChapterLoadCallback(this, it, currentStory, account, 0)), disposables)
                // The content came back with balloons, so the chapter is readable: novels first
                // load their novel form and comics open at once.
                if (currentStory.isNovel) {
                    loadNextChapter(currentChapter)
                } else {
                    notifyAndOpenReader()
                }
            }, disposables)
            return
        }

        // Unlimited accounts skip any unlock step: the chapter detail is fetched again and
        // prepared through prepareChapterView, which also makes sure userProfile is loaded.
        if (account != null && account.isUnlimited) {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.getChapterDetail(this.currentChapter?.id ?: -1)) { detail ->
                prepareChapterView(detail, currentStory)
            }, disposables)
            return
        }

        if (currentStory.isNovel) {
            loadNextChapter(currentChapter)
        } else {
            notifyAndOpenReader()
        }
    }

    override fun onReadingFinished() {
        if (busy) {
            return
        }
        // The cover screen opens after the guard and debounce, so a double tap opens it only once.
        debounceAction()
        showReadingFinish()
    }

    /**
     * Shows the loaded ad in the story item for the finished chapter; with no ad yet, the whole
     * page is reloaded instead.
     */
    override fun showAdvertisement() {
        advertisement?.let {
            view?.updateStoryItem(chapter?.id, it)
        } ?: run {
            getData()
        }
    }

    /**
     * Runs a three-step state machine on popupStep once popupState reaches 2: step 0 may show the
     * event popup, step 1 loads quests and ads, and any later step only hides loading.
     */
    override fun showPopupIfNeeded() {
        if (popupState != 2) {
            return
        }

        // The popup shows only when popupData is set, the chapter's index is below its balloon
        // count and balloonType is 1. Example: index 3 with 10 balloons shows it. A null chapter
        // compares 1 < 0 and skips it. A skipped popup recurses at once into step 1.
        if (popupStep == 0) {
            popupStep = 1

            val current = chapter
            val shouldShowPopup = popupData != null &&
                (current?.index ?: 1) < (current?.balloons?.size ?: 0) &&
                chapter?.balloonType == 1

            if (shouldShowPopup) {
                val bundle = Bundle()
                bundle.putString("screen_name", "lispon_event_popup")
                AnalyticsHolder.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
                Logger2.tag("Firebase-Event").log("Event: screen_view </br> +++++ Extra data: $bundle")
                view?.openOtherStories(popupData)
            } else {
                showPopupIfNeeded()
            }
        } else if (popupStep == 1) {
            popupStep = -1
            val account = contentApi.getAccount()
            if (account == null || !account.isUnlimited) {
                story?.let {
                    AsyncRunner.addTo(AsyncRunner.run(storyApi.getQuests(it.id)) { result ->
                        quests.clear()
                        quests.addAll(result)
                    }, disposables)
                }
            }
            loadAdsIfNeeded()
        } else {
            view?.hideLoading()
        }
    }

    /**
     * Returns the first activity that can handle the intent and whose package name contains the
     * given string, so a match is by substring, not equality; returns null when none matches.
     */
    fun findShareActivity(packageName: String, intent: Intent): ActivityInfo? {
        val list = context.packageManager.queryIntentActivities(intent, 0)
        for (info in list) {
            val activityInfo = info.activityInfo
            if (activityInfo.packageName.contains(packageName)) {
                return activityInfo
            }
        }
        return null
    }

    /**
     * When userProfile is missing, the story status is fetched first and this method calls itself
     * again from the callback, so the view gets the story only after its userStatus is set. A null
     * story queries id -1.
     */
    fun prepareChapterView(chapter: DetailedChapter?, story: Story?) {
        val profile = userProfile
        if (profile == null) {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.getStoryStatus(story?.id ?: -1)) { result ->
                userProfile = result
                prepareChapterView(chapter, story)
            }, disposables)
            return
        }

        story?.userStatus = profile.status

        view?.hideLoading()
        view?.setStory(chapter, story)
    }

    /**
     * The badge for quests[questIndex] shows at once, and the countdown starts one second later.
     * The delay is posted on delayHandler, so cancelTimers can cancel it before the countdown
     * begins.
     */
    override fun showNextQuest() {
        if (questIndex >= quests.size) {
            view?.hideQuest()
            return
        }

        view?.setQuestBadgeVisible(quests[questIndex])
        delayHandler.postDelayed(
            {
                startTimer()
            }, 1000L
        )
    }

    // Opens the next chapter, asking for confirmation first when it carries a content warning
    fun openNextReader() {
        if (currentChapter == null) {
            return
        }
        // The last-read time is recorded before any warning check, so it updates even when a
        // warning dialog is shown instead of the reader.
        ReadingPrefs.setLastReadAt(AppContextHolder.appContext, System.currentTimeMillis())
        val novel = nosi
        if (novel == null) {
            val next = currentChapter
            // The content warning applies only when the chapter is restricted and warnings are
            // enabled. When shouldWarnChapter returns true, the confirmation time is stored under
            // the chapter id and the reader opens; when it returns false, the warning dialog is
            // shown instead.
            if (next != null && next.isRestricted && contentApi.isWarningEnabled()) {
                if (ReadingPrefs.shouldWarnChapter(context, currentChapter)) {
                    ReadingPrefs.setWarningConfirmedAt(
                        AppContextHolder.appContext,
                        currentChapter?.id.toString(),
                        System.currentTimeMillis()
                    )
                    val activeStory = story
                    if (activeStory != null) {
                        view?.openReader(activeStory, currentChapter!!)
                    }
                } else {
                    view?.showChapterWarning(currentChapter!!)
                }
            } else {
                val activeStory = story
                if (activeStory != null) {
                    view?.openReader(activeStory, currentChapter!!)
                }
            }
        } else {
            // Same rule for novels, keyed by the novel id and triggered by a non-empty cautions
            // list. This path needs story and currentChapter to be set.
            if (novel.cautions.isNotEmpty() && contentApi.isWarningEnabled()) {
                if (ReadingPrefs.shouldWarnNovel(context, novel)) {
                    ReadingPrefs.setWarningConfirmedAt(AppContextHolder.appContext, novel.id.toString(), System.currentTimeMillis())
                    view?.openNovelChapter(story!!, currentChapter!!, novel)
                } else {
                    view?.showNovelWarning(novel)
                }
            } else {
                view?.openNovelChapter(story!!, currentChapter!!, novel)
            }
        }
    }

    /**
     * Opens currentChapter without any unlock or warning check. resetFlag true also turns off
     * auto-next and posts event 24 on the shared bus, creating the bus holder first if none
     * exists. On the novel path, a null nosi opens nothing.
     */
    override fun readNextChapter(resetFlag: Boolean) {
        val next = currentChapter ?: return
        val activeStory = story ?: return
        if (resetFlag) {
            contentApi.setAutoNextEnabled(false)
            var bus = EventBusHolder.instance
            if (bus == null) {
                bus = EventBusHolder()
                EventBusHolder.instance = bus
            }
            bus.post(EventMessage(24, null))
        }
        if (activeStory.isNovel) {
            val novel = nosi
            if (novel != null) {
                view?.openNovelChapter(activeStory, next, novel)
            }
        } else {
            view?.openReader(activeStory, next)
        }
    }

    /**
     * Moves to the next quest and resets the remaining time to 3000 ms. flag true lets the view
     * continue with its showNextQuest. flag false hides the quest and calls this presenter's
     * showNextQuest, which either hides for good or schedules the next badge.
     */
    open fun onCountdownFinished(flag: Boolean) {
        questIndex++
        startTimeToReading = 3000L
        timerStart = 0L

        if (flag) {
            view?.showNextQuest()
        } else {
            view?.hideQuest()
            showNextQuest()
        }
    }

    /**
     * The analytics event is logged only when the review manager says a request is possible, and
     * the view then shows the request.
     */
    override fun showReviewRequestIfAvailable() {
        if (isReviewAvailable) {
            AnalyticsHolder.firebaseAnalytics.logEvent("review_request_appeared", null)
            Logger2.tag("Firebase-Event").log("Event: review_request_appeared </br> +++++ Extra data: null")
            view?.showReviewRequest()
        }
    }

    /**
     * Needs the finished chapter's uuid. The callback stores the content and calls
     * trackRecommendations, which logs section events only when trackRecommend is true but always
     * refreshes the finish content.
     */
    fun loadChapterContent(trackRecommend: Boolean) {
        val activeChapter = chapter
        if (activeChapter?.uuid == null) {
            return
        }
        val disposable = AsyncRunner.run(storyApi.getChapterBaseContent(activeChapter.uuid)) { content ->
            chapterContent = content
            trackRecommendations(trackRecommend)
        }
        disposables.add(disposable)
    }

    /**
     * Removes every pending callback on both handlers: the one-second pre-countdown delay and the
     * countdown end.
     */
    override fun cancelTimers() {
        mainHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A next chapter id of -1 means there is none. Both branches end in trackRecommendations and
     * onPopupCounted, so popupState counts once per call either way. When a next chapter exists,
     * currentChapter is replaced before the view is refreshed.
     */
    fun loadNextChapterInfo() {
        val nextId = chapter?.next?.chapterId ?: -1
        if (nextId != -1) {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.getChapterDetail(nextId)) { next ->
                currentChapter = next
                trackRecommendations()
                onPopupCounted()
            }, disposables)
        } else {
            trackRecommendations()
            onPopupCounted()
            Logger2.d("increaseActionDone getNextChapter")
        }
    }

    /**
     * Logs the reread event with -1 for any missing id; the view gets the story and whether the
     * finished chapter is the last one.
     */
    override fun readAgain() {
        if (busy) return
        debounceAction()
        val bundle = Bundle()
        bundle.putInt("story_id", story?.id ?: -1)
        bundle.putInt("chapter_id", chapter?.id ?: -1)
        AnalyticsHolder.firebaseAnalytics.logEvent("reread", bundle)
        Logger2.tag("Firebase-Event").log("Event: reread </br> +++++ Extra data: $bundle")
        view?.readAgain(story, chapter?.isLastChapter() ?: false)
    }

    /**
     * The share text is formatted from the story title and share URL, and either may be null when
     * no story is set.
     */
    override fun shareReadingText() {
        val shareText = context.getString(R.string.share_twitter_reading, story?.title, story?.shareUrl)
        view?.shareText(shareText)
    }

    /**
     * Completes the current quest on the server, then advances through onCountdownFinished. With
     * no story, quest id 0 is sent.
     */
    override fun onQuestFinished(showNext: Boolean) {
        if (questIndex >= quests.size) {
            return
        }
        AsyncRunner.run(storyApi.completeQuest(story?.id ?: 0, quests[questIndex].id)) {
            onCountdownFinished(showNext)
        }
    }

    /**
     * Stores the novel form in nosi before opening, which makes openNextReader take the novel
     * path.
     */
    fun loadNextChapter(chapter: DetailedChapter) {
        view?.showLoading()
        AsyncRunner.addTo(AsyncRunner.run(storyApi.getNovelChapterById(chapter.id)) { novel ->
            nosi = novel
            view?.hideLoading()
            notifyAndOpenNovelReader()
        }, disposables)
    }

    /**
     * Unlocks currentChapter through the novel or comic endpoint, passing isContentId through,
     * then opens it with readNextChapter(false), which keeps auto-next unchanged. The novel branch
     * needs currentChapter to be set.
     */
    override fun markChapterRead(isContentId: Boolean) {
        if (busy) {
            return
        }
        debounceAction()
        view?.closeDialog()
        view?.showLoading()
        val activeStory = story
        val isU = activeStory != null && activeStory.isNovel
        if (isU) {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.unlockNovelChapter(currentChapter!!.id, isContentId)) {
                view?.hideLoading()
                readNextChapter(false)
            }, disposables)
        } else {
            val chapterId = currentChapter?.id ?: -1
            AsyncRunner.addTo(AsyncRunner.run(storyApi.unlockChapter(chapterId, isContentId)) {
                view?.hideLoading()
                readNextChapter(false)
            }, disposables)
        }
    }

    /**
     * The story_cover event is logged only when the story id is known. The ref falls back to
     * "others" and ref_view to an empty string when the tracking parameter leaves them null.
     */
    fun showReadingFinish() {
        val sid = story?.id ?: -1
        val param = TrackingStoryCoverParam("read_complete", "ReadingFinishActivity")
        if (sid != -1) {
            val bundle = Bundle()
            bundle.putInt("story_id", sid)
            bundle.putString("ref", param.ref ?: "others")
            bundle.putString("ref_view", param.refView ?: "")
            AnalyticsHolder.firebaseAnalytics.logEvent("story_cover", bundle)
            Logger2.tag("Firebase-Event").log("Event: story_cover </br> +++++ Extra data: $bundle")
        }
        view?.showStoryCover(story, chapter?.isLastChapter() == true)
    }

    /**
     * Logs the share only when both ids are known. The send intent is pinned to the matching
     * activity of the given package; if no such activity is found, nothing is shared and no error
     * is shown.
     */
    override fun shareFacebook(content: String) {
        val storyId = story?.id ?: -1
        val chapterId = chapter?.id ?: -1

        if (storyId != -1 && chapterId != -1) {
            val bundle = Bundle()
            bundle.putInt("story_id", storyId)
            bundle.putInt("chapter_id", chapterId)
            bundle.putString("via", "Facebook")
            bundle.putString("location", "読了")
            AnalyticsHolder.firebaseAnalytics.logEvent("share_via_sns", bundle)
            Logger2.tag("Firebase-Event").log("Event: share_via_sns </br> +++++ Extra data: $bundle")
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        }

        val activityInfo = findShareActivity("com.facebook.katana", shareIntent)
        if (activityInfo != null) {
            launchShareIntent(activityInfo, shareIntent)
        }
    }

    /**
     * Setting the component sends the intent straight to the found activity, with no chooser. The
     * passed intent is changed in place: category, flags and component are overwritten.
     */
    fun launchShareIntent(activityInfo: ActivityInfo, shareIntent: Intent) {
        val appName = activityInfo.applicationInfo.packageName
        val componentName = ComponentName(appName, activityInfo.name)
        shareIntent.addCategory("android.intent.category.LAUNCHER")
        shareIntent.flags = 270532608
        shareIntent.component = componentName
        view?.startActivity(shareIntent)
    }

    override fun onTutorialShown() {
        contentApi.setTutorialShown(true)
    }

    // Blocks further taps for one second
    fun debounceAction() {
        busy = true
        val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(timer.subscribe { busy = false })
    }

    /**
     * A remaining time of zero or less ends the countdown at once. Otherwise the start time is
     * recorded so pauseCountdown can work out the rest. Example: 1800 ms left after a pause posts
     * an 1800 ms delay.
     */
    override fun startTimer() {
        if (startTimeToReading <= 0L) {
            onCountdownFinished(true)
        } else {
            timerStart = SystemClock.uptimeMillis()
            mainHandler.postDelayed({
                onCountdownFinished(true)
            }, startTimeToReading)
        }
    }

    /**
     * Posts event 29 with the story id as a string (or "-1"), then opens the next chapter through
     * openNextReader with its warning checks.
     */
    fun notifyAndOpenReader() {
        val storyId = story?.id ?: -1
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.post(EventMessage(29, "$storyId"))
        openNextReader()
    }

    /**
     * The last chapter skips ads and reloads the page. Otherwise an interstitial shows only for
     * accounts that are not ad-free, or with no account, when the shared interstitial exists, is
     * ready and bfInterstitial is true. Every other case falls back to showAdvertisement.
     */
    override fun showInterstitialIfNeeded() {
        if (chapter?.isLastChapter() != true) {
            val account = contentApi.getAccount()
            if (account == null || !account.isAdFree) {
                val interstitial: MaxInterstitialAd? = ReadingInterstitialAds.interstitialAd
                if (interstitial != null && interstitial.isReady && bfInterstitial) {
                    view?.showInterstitial()
                } else {
                    showAdvertisement()
                }
            } else {
                showAdvertisement()
            }
        } else {
            getData()
        }
    }

    /**
     * Same steps as notifyAndOpenReader; openNextReader then picks the novel path because nosi is
     * set.
     */
    fun notifyAndOpenNovelReader() {
        val storyId = story?.id ?: -1
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.post(EventMessage(29, "$storyId"))
        openNextReader()
    }

    /**
     * The story is stored at once and its status is fetched. The callback fills userProfile and
     * copies the status onto that same story, even if setStory has been called again since.
     */
    override fun setStory(story: Story?) {
        this.story = story
        val single = storyApi.getStoryStatus(story?.id ?: -1)
        val observer = ResultBuilder<UserProfile>()
        observer.onSuccess = { profile ->
            userProfile = profile
            story?.userStatus = profile.status
        }
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        AsyncRunner.addTo(observer, disposables)
    }

    /**
     * Logs the share when both ids are known. The text reaches the view only from the callback of
     * getTwitterShare, after the loading indicator is hidden.
     */
    fun shareTwitterText(content: String) {
        val storyId = story?.id ?: -1
        val chapterId = chapter?.id ?: -1

        if (storyId != -1 && chapterId != -1) {
            val bundle = Bundle()
            bundle.putInt("story_id", storyId)
            bundle.putInt("chapter_id", chapterId)
            bundle.putString("via", "Twitter")
            bundle.putString("location", "読了")
            AnalyticsHolder.firebaseAnalytics.logEvent("share_via_sns", bundle)
            Logger2.tag("Firebase-Event").log("Event: share_via_sns </br> +++++ Extra data: $bundle")
        }

        view?.showLoading()
        AsyncRunner.addTo(AsyncRunner.run(storyApi.getTwitterShare(story?.id ?: -1)) {
            view?.hideLoading()
            view?.shareText(content)
        }, disposables)
    }

    /**
     * For each section of the loaded content, logs one appeared event with its position as the
     * order. Example: three sections log orders 0, 1 and 2. With flag false, or no story, chapter
     * or sections, nothing is logged, but showFinishContent is still called with the unlimited
     * state.
     */
    fun trackRecommendations(flag: Boolean = true) {
        val content = chapterContent
        if (content != null) {
            if (content.sections.isNotEmpty() && story != null && chapter != null && flag) {
                chapterContent!!.sections.forEachIndexed { position, section ->
                    val storyUuid = story!!.uuid
                    val chapterUuid = chapter!!.uuid
                    val sectionTitle = section.title
                    val bundle = Bundle()
                    bundle.putString("from_story_uuid", storyUuid)
                    bundle.putString("from_chapter_uuid", chapterUuid)
                    bundle.putString("section_title", sectionTitle)
                    bundle.putInt("section_order", position)
                    AnalyticsHolder.firebaseAnalytics.logEvent("read_completed_recommend_appeared", bundle)
                    Logger2.tag("Firebase-Event")
                        .log("Event: read_completed_recommend_appeared </br> +++++ Extra data: $bundle")
                }
            }
        }
        view?.showFinishContent(
            story,
            chapter,
            currentChapter,
            chapterContent,
            contentApi.getAccount()?.isUnlimited == true
        )
    }

    /**
     * When the app is not enabled or no story is set, the share is replaced by a showPopupIfNeeded
     * call; the analytics event above has already been logged.
     */
    override fun shareLine(content: String) {
        val storyId = story?.id ?: -1
        val chapterId = chapter?.id ?: -1

        if (storyId != -1 && chapterId != -1) {
            val bundle = Bundle()
            bundle.putInt("story_id", storyId)
            bundle.putInt("chapter_id", chapterId)
            bundle.putString("via", "Line")
            bundle.putString("location", "読了")
            AnalyticsHolder.firebaseAnalytics.logEvent("share_via_sns", bundle)
            Logger2.tag("Firebase-Event").log("Event: share_via_sns </br> +++++ Extra data: $bundle")
        }

        if (!AppUtils.isAppEnabled(context, "jp.naver.line.android") || story == null) {
            showPopupIfNeeded()
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        }

        val activityInfo = findShareActivity("jp.naver.line.android", shareIntent)
        if (activityInfo != null) {
            launchShareIntent(activityInfo, shareIntent)
        }
    }

    /**
     * Opens the comment list for the finished chapter id, which may be null.
     */
    override fun openCommentList() {
        if (busy) {
            return
        }
        debounceAction()
        view?.showComments(chapter?.id)
    }

    /**
     * Only stores the chapter; nothing reloads until getData or another loader runs.
     */
    override fun setChapter(chapter: DetailedChapter?) {
        this.chapter = chapter
    }

    /**
     * Logs the completion screen and event. For chapter id 122, the extra event and action fire
     * once per user id: the id is stored in the recorded list and checked on later calls.
     */
    open fun trackReadCompleted() {
        val recordedIds = contentApi.getRecordedUserIds()
        val account = contentApi.getAccount()
        val userId: Int? = account?.id
        val analytics = AnalyticsHolder
        analytics.logScreen("chapter_finished_screen")
        analytics.logStoryEvent("read_completed", story?.id ?: -1, chapter?.id ?: -1)
        if (chapter?.id == 122 && userId != null && !recordedIds.contains(userId.toString())) {
            if ("ADJUST_EVENT_TOKEN".isNotEmpty()) {
                val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                event.addCallbackParameter("user_id", userId.toString())
                Adjust.trackEvent(event)
                Logger2.tag("Adjust-Event")
                    .log("Event: $event")
            }
            analytics.logAction("read_completed_kankinx_1_1")
            contentApi.addRecordedUserId(userId)
        }
        // A stored reset time of 0 never triggers a reset. Example: a reset time eight days old
        // gives 691,200,000 ms, more than a week, so the time and weekly count are cleared before
        // the read count is incremented.
        val resetTime = contentApi.getWeeklyResetTime()
        // One week in milliseconds
        if (System.currentTimeMillis() - resetTime > 604800000L && resetTime != 0L) {
            contentApi.setWeeklyResetTime(0L)
            contentApi.resetWeeklyCount()
        }
        contentApi.incrementReadCount()
    }

    /**
     * Stories with a uuid log uuid keys from the story and its marker; others log the numeric ids,
     * under the same event name.
     */
    open fun trackBannerAppeared() {
        val stop = story
        stop?.let {
            if (it.hasUuid()) {
                val bundle = Bundle()
                bundle.putString("story_uuid", it.uuid)
                bundle.putString("chapter_uuid", it.marker.chapterUuid)
                AnalyticsHolder.logEvent("read_completed_banner_appeared", bundle)
            } else {
                val bundle = Bundle()
                bundle.putInt("story_id", it.id)
                bundle.putInt("chapter_id", it.marker.chapterId)
                AnalyticsHolder.logEvent("read_completed_banner_appeared", bundle)
            }
        }
    }

    /**
     * A non-forced call is dropped while busy and then holds busy itself. A forced call skips both
     * the check and the set. Either way the success callback clears busy, and this is what
     * releases busy for the handlers that set it without a timer.
     */
    override fun loadStory(story: Story, force: Boolean) {
        if (!force) {
            if (busy) {
                return
            }
            busy = true
        }
        val disposable = AsyncRunner.run(storyApi.getStoryFirstChapter(story)) { busy = false }
        disposables.add(disposable)
    }

    override fun onClose() {
        if (busy) {
            return
        }

        debounceAction()
        // The view closes after the debounce, so a second tap within a second is ignored.
        view?.onClose()
    }

    /**
     * Draws a token from 1 to 10000 inclusive, stores it and hands it to the reward screen, so
     * only events carrying this token are handled in onEvent.
     */
    override fun onRewardReceived(isReward: Boolean) {
        if (busy) {
            return
        }

        debounceAction()

        if (isReward) {
            val bundle = Bundle()
            bundle.putString("location", "ハーフモーダル")
            AnalyticsHolder.firebaseAnalytics.logEvent("get_reward", bundle)
            Logger2.tag("Firebase-Event").log("Event: get_reward </br> +++++ Extra data: $bundle")
        }
        val token = (1..10000).random()
        rewardToken = token

        view?.openVideoReward(token, isReward)
    }

    /**
     * busy is held with no debounce timer and is released only by the success callback of
     * getStoryFirstChapter.
     */
    override fun onGoNextSeries(story: Story) {
        if (busy) {
            return
        }

        busy = true
        val bundle = Bundle()
        bundle.putInt("story_id", this.story?.id ?: -1)
        bundle.putInt("chapter_id", chapter?.id ?: -1)
        AnalyticsHolder.firebaseAnalytics.logEvent("go_next_series", bundle)
        Logger2.tag("Firebase-Event").log("Event: go_next_series </br> +++++ Extra data: $bundle")
        val disposable = AsyncRunner.run(storyApi.getStoryFirstChapter(story)) { busy = false }
        disposables.add(disposable)
    }

    /**
     * Compares the star balance (0 with no account) with the next chapter's star price (0 when
     * there is none). Example: 30 stars against a price of 50 shows the shortage dialog; 50
     * against 50 unlocks with stars and opens through readNextChapter(false).
     */
    override fun checkStarsAndProceed() {
        if (busy) {
            return
        }

        debounceAction()

        val account = contentApi.getAccount()
        val starBalance = if (account != null) account.stars.total() else 0

        val next = currentChapter
        if (starBalance < (next?.starPrice ?: 0)) {
            view?.showErrorDialog(story, next, "読了", next?.starPrice ?: 0, "star不足")
        } else {
            view?.closeDialog()
            view?.showLoading()

            val activeStory = story
            if (activeStory != null && activeStory.isNovel) {
                AsyncRunner.addTo(AsyncRunner.run(storyApi.unlockNovelWithStars(currentChapter!!.id)) {
                    view?.hideLoading()
                    readNextChapter(false)
                }, disposables)
            } else {
                AsyncRunner.addTo(AsyncRunner.run(storyApi.unlockChapterWithStars(currentChapter?.id ?: -1)) {
                    view?.hideLoading()
                    readNextChapter(false)
                }, disposables)
            }
        }
    }

    /**
     * An empty token sends nothing. With no account, su is null and its toString gives the text
     * "null" as the user id parameter.
     */
    override fun trackUserEvent(token: String) {
        val account = contentApi.getAccount()
        val su: Int? = account?.id

        if (token.isNotEmpty()) {
            val event = AdjustEvent(token)
            event.addCallbackParameter("user_id", su.toString())
            Adjust.trackEvent(event)
            Logger2.tag("Adjust-Event")
                .log("Event: $event")
        }
    }

    /**
     * The first call registers a PopupEventListener on the "lispon_event_popup" node of the
     * Firebase Realtime Database. From the second call on, loading is hidden. Every call then
     * tries showPopupIfNeeded, which acts only while popupState is exactly 2.
     */
    open fun onPopupCounted() {
        popupState += 1
        if (popupState == 1) {
            FirebaseDatabase.getInstance().getReference().child("lispon_event_popup")
                .addValueEventListener(PopupEventListener(this))
        }

        if (popupState >= 2) {
            view?.hideLoading()
        }

        showPopupIfNeeded()
    }

    /**
     * Starts the page load: the detail of the finished chapter (id 0 when none) goes to
     * currentChapter, then its content and next-chapter info load in that callback. The banner
     * loads in parallel, and the home text and icon are set at once.
     */
    override fun getData() {
        Logger2.d("getData")
        view?.showLoading()

        val storyStories = components?.map { component ->
            val group = when {
                component.key.contains("series_stories") -> "series_stories"
                component.key.contains("recommend_stories") -> "recommend_stories"
                component.key.contains("author_stories") -> "author_stories"
                component.key.contains("favorite_stories") -> "favorite_stories"
                else -> ""
            }
            ComponentStory(
                group,
                component.title,
                component.stories,
                false
            )
        }

        val chapterId = chapter?.id ?: 0
        val chapterDisposable = AsyncRunner.run(storyApi.getChapterDetail(chapterId)) { detail ->
            currentChapter = detail
            loadChapterContent(true)
            // Then the chapter after it, which the next-chapter button opens.
            loadNextChapterInfo()
        }
        disposables.add(chapterDisposable)

        story?.let {
            val storyId = it.id
            val bannerDisposable = AsyncRunner.run(storyApi.getBanner(storyId)) { result ->
                banner = result
                trackBannerAppeared()
            }
            disposables.add(bannerDisposable)
        }

        view?.setHomeText(context.resources.getString(R.string.go_top))
        view?.setHomeIcon(R.drawable.ic_back_coverpage)
    }

    /**
     * The profile and read history load together. A failed history is replaced by
     * StoryMapper.defaultYenStatus, so only a profile error can fail the pair. Content for
     * currentChapter (id -1 when none) loads separately, and both callbacks hide loading.
     */
    override fun loadChapterData() {
        val activeStory = story
        if (activeStory != null) {
            val storyId = activeStory.id
            val profile = contentApi.getProfile()
            val history = storyApi.getReadHistory(storyId).onErrorReturn { StoryMapper.defaultYenStatus }
            AsyncRunner.addTo(
                AsyncRunner.run(Single.zip(profile, history) { first, second -> Pair(first, second) }) {
                    view?.hideLoading()
                }, disposables
            )
        }

        val chapterId = currentChapter?.id ?: -1
        AsyncRunner.addTo(AsyncRunner.run(storyApi.getChapterContent(chapterId)) {
            view?.hideLoading()
        }, disposables)
    }

    /**
     * Needs both a story and a loaded banner. The tap is logged under uuid or id keys like
     * trackBannerAppeared, then a CCI banner opens in the in-app web view and any other banner
     * opens its URL.
     */
    override fun onBannerTapped() {
        if (story == null) return
        val bannerState = banner ?: return
        if (busy) {
            return
        }

        debounceAction()
        val st = story
        if (st != null) {
            if (st.hasUuid()) {
                val params2 = Bundle()
                params2.putString("story_uuid", st.uuid)
                params2.putString("chapter_uuid", st.marker.chapterUuid)
                AnalyticsHolder.logEvent("read_completed_banner_tapped", params2)
            } else {
                val params = Bundle()
                params.putInt("story_id", st.id)
                params.putInt("chapter_id", st.marker.chapterId)
                AnalyticsHolder.logEvent("read_completed_banner_tapped", params)
            }
        }
        if (bannerState.bannerStory.isBannerCCI) {
            view?.openBannerWebView(bannerState, story!!)
        } else {
            view?.openUrl(
                bannerState.bannerStory.url
            )
        }
    }

    /**
     * Skipped for unlimited accounts. A missing chapter requests id -1.
     */
    override fun loadAdsIfNeeded() {
        val u: UserProfile? = contentApi.getAccount()
        if (u == null || !u.isUnlimited) {
            AsyncRunner.addTo(AsyncRunner.run(adApi.getAdvertisementById(chapter?.id ?: -1)) { result ->
                advertisement = result
            }, disposables)
        }
    }

    override fun setAdvertisement(value: DetailAdvertisement?) {
        advertisement = value
    }

    /**
     * Refetches the current user, then updates the skip button so a change to unlimited hides the
     * quest UI.
     */
    override fun reloadAccount() {
        view?.showLoading()
        AsyncRunner.addTo(AsyncRunner.run(contentApi.fetchCurrentUser()) {
            view?.hideLoading()
            updateSkipButtonState()
        }, disposables)
    }

    /**
     * Loads the story by nextPageNumber and passes it to a forced loadStory.
     */
    override fun loadSeriesPage(nextPageNumber: Int, num: Int) {
        AsyncRunner.addTo(AsyncRunner.run(storyApi.getStory(nextPageNumber)) { result ->
            loadStory(result, true)
        }, disposables)
    }

    /**
     * Handles bus events by type code; types not listed are ignored.
     */
    override fun onEvent(type: Int, data: Any?) {
        when (type) {
            // Expects a list whose first item is the account; only an unlimited account refreshes
            // the view.
            0 -> {
                val list = data as? List<*>
                val first = list?.firstOrNull()
                val account = first as? UserProfile
                if (account != null && account.isUnlimited) {
                    view?.refreshUnlimitedState()
                }
            }
            3 -> {
                // Expects [storyId, favorite]. The current story is updated only when the ids
                // match, but the view's list item and the favorites fetch happen for any story id.
                val list = data as? List<*>
                if (list != null) {
                    val storyId = (list[0] as? Int) ?: -1
                    val favorite = (list[1] as? Boolean) ?: false
                    val activeStory = story
                    if (activeStory != null && activeStory.id == storyId) {
                        activeStory.isInMyList = favorite
                        view?.setFavorite(favorite)
                    }
                    view?.updateFavorite(storyId, favorite)
                    AsyncRunner.addTo(AsyncRunner.run(storyApi.getFavorites()) { }, disposables)
                }
            }
            // Only reward event types 6 and 9 carrying the current rewardToken are handled. Type 9
            // is a bonus reward and type 6 a chapter reward. Each known status calls its own view
            // method and returns.
            34 -> {
                val event = data as? VideoRewardActivity.RewardEventData
                if (event != null) {
                    val eventType = event.type
                    if ((eventType == 6 || eventType == 9) && rewardToken == event.token) {
                        val status = event.status
                        val extras = event.extras
                        if (eventType != 6) {
                            if (eventType == 9) {
                                when (status) {
                                    "time_out" -> {
                                        view?.onBonusRewardTimeout()
                                        return
                                    }
                                    "prepare" -> {
                                        view?.onBonusRewardPrepare()
                                        return
                                    }
                                    "play" -> {
                                        view?.onBonusRewardPlay()
                                        return
                                    }
                                    "close" -> {
                                        view?.onBonusRewardClose()
                                        return
                                    }
                                    "watched" -> {
                                        view?.onBonusRewardWatched()
                                        return
                                    }
                                    "got_bonus" -> {
                                        // got_bonus always returns: with a bonus, its two message
                                        // texts are shown; without extras or a bonus it returns
                                        // silently, with no error call.
                                        if (extras != null) {
                                            val bonus = extras.getParcelable<Bonus>("key_bonus_reward")
                                            if (bonus != null) {
                                                val texts = DispatcherHolder.getBonusMessage(context, bonus)
                                                view?.showBonusReward(texts.first, texts.second)
                                                return
                                            }
                                        }
                                        return
                                    }
                                }
                                // Reached only for a type 9 status not listed above.
                                view?.onBonusRewardError()
                            }
                        } else {
                            when (status) {
                                "time_out" -> {
                                    view?.onChapterRewardTimeout()
                                    return
                                }
                                "prepare" -> {
                                    view?.onChapterRewardPrepare()
                                    return
                                }
                                "play" -> {
                                    view?.onChapterRewardPlay()
                                    return
                                }
                                "close" -> {
                                    view?.onChapterRewardClose()
                                    return
                                }
                                "watched" -> {
                                    view?.onChapterRewardWatched()
                                    return
                                }
                            }
                            // Reached only for a type 6 status not listed above.
                            view?.onChapterRewardError()
                        }
                    }
                }
            }
            47 -> {
                // A chapter unlocked by a type 6 reward with the current token becomes
                // currentChapter and opens through notifyAndOpenReader.
                val event = data as? DetailedChapterMessage
                if (event != null && event.type == 6 && rewardToken == event.token) {
                    currentChapter = event.chapter
                    notifyAndOpenReader()
                }
            }
            55 -> {
                needsUserContentRefresh = true
            }
            57 -> {
                // For a novel reward, the detail of the novel's chapter is fetched first. Only on
                // success are currentChapter and nosi set and the novel reader opened; an error
                // just hides loading.
                val event = data as? NovelChapterMessage
                if (event != null && event.type == 6 && rewardToken == event.token) {
                    val novel = event.novelChapter
                    val single = storyApi.getChapterDetail(novel.id)
                    val observer = ResultBuilder<DetailedChapter>()
                    observer.onSuccess = { detail ->
                        currentChapter = detail
                        nosi = novel
                        notifyAndOpenNovelReader()
                    }
                    observer.onErrorCode = { view?.hideLoading() }
                    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
                    AsyncRunner.addTo(observer, disposables)
                }
            }
            61 -> {
                // data must be an Int user id. loadChapterContent(false) runs once for each
                // comment whose author id equals it, so several matching comments reload several
                // times, and none of these reloads logs recommendation events.
                val comments = chapterContent?.comments
                if (comments != null) {
                    for (comment in comments) {
                        val userId = comment.author.id
                        if (data !is Int || userId != data) {
                            continue
                        }
                        loadChapterContent(false)
                    }
                }
            }
        }
    }

    /**
     * busy is held with no timer and released by the success callback of getStoryCover.
     */
    override fun openStoryCover() {
        val activeStory = story ?: return
        if (busy) {
            return
        }
        busy = true
        val disposable = AsyncRunner.run(storyApi.getStoryCover(activeStory.id)) { busy = false }
        disposables.add(disposable)
    }

    /**
     * Unlimited accounts hide the skip button and both quest views; all others show the skip
     * button.
     */
    override fun updateSkipButtonState() {
        val account = contentApi.getAccount()
        if (account != null && account.isUnlimited) {
            view?.setSkipVisible(false)
            view?.hideQuest()
            view?.setQuestVisible(false)
            return
        }
        view?.setSkipVisible(true)
    }

    override fun setInterstitialEnabled(enabled: Boolean) {
        bfInterstitial = enabled
    }

    /**
     * Checks readability through the novel or comic endpoint, then opens through
     * readNextChapter(false).
     */
    override fun openChapter(chapter: DetailedChapter) {
        view?.showLoading()

        val st = story
        if (st != null && st.isNovel) {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.checkNovelReadable(chapter.id)) {
                view?.hideLoading()
                readNextChapter(false)
            }, disposables)
        } else {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.checkChapterReadable(chapter.id)) {
                view?.hideLoading()
                readNextChapter(false)
            }, disposables)
        }
    }

    /**
     * Drops any pending delay or countdown and ends the current quest with flag false, which hides
     * it and moves on to the next quest.
     */
    override fun onSkip() {
        if (busy) {
            return
        }

        debounceAction()
        cancelTimers()
        onCountdownFinished(false)
    }

    /**
     * busy is released by the debounceAction timer, or earlier by loadStory's success callback once
     * the story resolves.
     */
    override fun openOtherStories(stories: OtherTypeStories?) {
        if (busy) {
            return
        }

        // Stories flagged usesUuid are fetched by uuid and the rest by numeric id; a null argument
        // still starts the one-second debounce.
        debounceAction()
        if (stories != null) {
            if (stories.usesUuid) {
                AsyncRunner.addTo(AsyncRunner.run(storyApi.getStoryByUuid(stories.uuid)) { result ->
                    loadStory(result, true)
                }, disposables)
            } else {
                AsyncRunner.addTo(AsyncRunner.run(storyApi.getStory(stories.id)) { result ->
                    loadStory(result, true)
                }, disposables)
            }
        }
    }

    override fun onIncreaseLike() {
        additionLikeCount = (additionLikeCount + 1)
        Logger2.d("onIncreaseLike numAdditionLike " + additionLikeCount)
    }

    override fun setRewardToken(rewardToken: Int) {
        this.rewardToken = rewardToken
    }

    /**
     * The purchase screen gets one of two fixed labels, chosen by whether the read method type is
     * "consumable".
     */
    override fun onPurchaseChapter(chapter: DetailedChapter, readMethod: ReadMethod) {
        if (busy) {
            return
        }

        debounceAction()
        val title = if (readMethod.type == "consumable") "従量" else "トライアル"
        view?.openCoinsOut(chapter, "読了", title)
    }

    override fun setComponents(components: List<Component>?) {
        this.components = components
    }

    /**
     * On the last chapter, back shows the story cover instead of closing. Otherwise the hosting
     * activity closes only when the view is a BaseReadingFinishFragment inside an MvpActivity; any
     * other view does nothing.
     */
    override fun onBackPressed() {
        if (chapter?.isLastChapter() == true) {
            showReadingFinish()
            return
        }

        val fragment = this.view as? BaseReadingFinishFragment
        val mvpActivity = fragment?.activity as? MvpActivity<*>
        mvpActivity?.closeScreen()
    }

    /**
     * With no account nothing happens. Followed accounts share directly. Accounts needing payment,
     * or needing it after the bonus count (0 when there is no bonus status), see a dialog first
     * and share only from its callback.
     */
    override fun shareTwitter(content: String) {
        val account = contentApi.getAccount()
        if (account != null) {
            val bonusStatus = contentApi.getBonusStatus()
            val bonusPercent = bonusStatus?.bonus?.count ?: 0
            if (account.isTwitterFollowed) {
                shareTwitterText(content)
                return
            }

            if (account.isPaymentRequired()) {
                view?.showDialogWithCallback(
                    R.string.max_peep_title,
                    R.string.max_peep_twitter_message, R.string.still_share, R.string.close)
                {
                    shareTwitterText(content)
                }
                return
            }

            if (account.isPaymentRequiredAfter(bonusPercent)) {
                view?.showDialogWithCallback(
                    R.string.max_peep_after_bonus_title,
                    R.string.max_peep_twitter_after_bonus_message,
                    R.string.still_share,
                    R.string.close
                ) {
                    shareTwitterText(content)
                }
                return
            }

            shareTwitterText(content)
        }
    }

    /**
     * The view's shareImage runs inside doAsync, off the main thread.
     */
    override fun shareImage(bitmap: Bitmap?, shareMethod: String?, requireChapter: Boolean, shareUrl: String) {
        doAsync {
            view?.shareImage(bitmap, shareMethod, requireChapter, shareUrl)
        }
    }

    /**
     * Logs when both ids are known, then calls the share endpoint; this path needs story to be
     * set.
     */
    override fun shareInstagram() {
        val storyId = story?.id ?: -1
        val chapterId = chapter?.id ?: -1

        if (storyId != -1 && chapterId != -1) {
            val bundle = Bundle()
            bundle.putInt("story_id", storyId)
            bundle.putInt("chapter_id", chapterId)
            bundle.putString("via", "Instagram")
            bundle.putString("location", "読了")
            AnalyticsHolder.firebaseAnalytics.logEvent("share_via_sns", bundle)
            Logger2.tag("Firebase-Event").log("Event: share_via_sns </br> +++++ Extra data: $bundle")
        }

        view?.showLoading()

        val disposable = AsyncRunner.run(storyApi.getInstagramShare(story!!.id)) {
            view?.hideLoading()
        }
        disposables.add(disposable)
    }

    override fun openReviewForm() {
        // An empty review code is sent when there is no account or no code.
        view?.openReviewForm(contentApi.getAccount()?.reviewCode ?: "")
    }

    /**
     * busy is set here with no timer and released by the forced loadStory at the end. The tap is
     * logged only with story, chapter and content loaded, and position must index into the
     * content's sections.
     */
    override fun onRecommendTapped(recommendStory: Story, position: Int, originalState: Int) {
        if (busy) return
        busy = true
        val storyObj: Story? = this.story
        if (storyObj != null) {
            val chapterObj: DetailedChapter? = this.chapter
            if (chapterObj != null && chapterContent != null) {
                val fromStoryUuid = storyObj.uuid
                val fromChapterUuid = chapterObj.uuid
                val toStoryUuid = recommendStory.uuid
                val sectionTitle = chapterContent!!.sections[position].title
                val bundle = Bundle()
                bundle.putString("from_story_uuid", fromStoryUuid)
                bundle.putString("from_chapter_uuid", fromChapterUuid)
                bundle.putString("to_story_uuid", toStoryUuid)
                bundle.putString("section_title", sectionTitle)
                bundle.putInt("section_order", position)
                bundle.putInt("content_order", originalState)
                AnalyticsHolder.firebaseAnalytics.logEvent("read_completed_recommend_tapped", bundle)
                Logger2.tag("Firebase-Event")
                    .log("Event: read_completed_recommend_tapped </br> +++++ Extra data: $bundle")
            }
        }
        loadStory(recommendStory, true)
    }

    /**
     * Unlimited accounts return before any dialog or loading change. Otherwise the novel or comic
     * ad-unlock endpoint runs and the chapter opens through readNextChapter(false).
     */
    override fun unlockWithAd() {
        val account = contentApi.getAccount()
        if (account != null && account.isUnlimited) {
            return
        }
        view?.closeDialog()
        view?.showLoading()
        val activeStory = story
        if (activeStory != null && activeStory.isNovel) {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.unlockNovelWithAd(currentChapter?.id ?: -1)) {
                view?.hideLoading()
                readNextChapter(false)
            }, disposables)
        } else {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.unlockChapterWithAd(ChapterIdDTO(currentChapter?.id ?: -1))) {
                view?.hideLoading()
                readNextChapter(false)
            }, disposables)
        }
    }

    override fun onAddToMylist() {
        if (busy) {
            return
        }
        if (story == null) {
            return
        }

        // A story already in the list holds busy for the platform's medium animation time and then
        // asks the view to confirm removal; the removal itself is not started here.
        if (this.story?.isInMyList!!) {
            busy = true
            val timer = Observable.timer(
                context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
                TimeUnit.MILLISECONDS
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            disposables.add(timer.subscribe { busy = false })
            view?.confirmRemoveFavorite()
        } else {
            if (busy) {
                return
            }
            busy = true
            // Adding logs the event when the id is known. busy is released and the view updated
            // only on success of setFavorite.
            val storyId = this.story?.id ?: -1

            if (storyId != -1) {
                val bundle = Bundle()
                bundle.putInt("story_id", storyId)
                bundle.putString("location", "読了")
                AnalyticsHolder.firebaseAnalytics.logEvent("add_mylist", bundle)
                Logger2.tag("Firebase-Event").log("Event: add_mylist </br> +++++ Extra data: $bundle")
            }

            val storyIdValue = this.story?.id
            val disposable = AsyncRunner.run(storyApi.setFavorite(storyIdValue!!, true)) {
                busy = false
                view?.setFavorite(true)
            }
            disposables.add(disposable)
        }
    }

    /**
     * After posting, the content reloads with recommendation logging off, so the new comment
     * appears without repeating section events.
     */
    override fun postComment(text: String?) {
        val activeChapter = chapter
        if (activeChapter != null) {
            view?.showLoading()
            val disposable = AsyncRunner.run(storyApi.postComment(activeChapter.id, text)) {
                view?.hideLoading()
                loadChapterContent(false)
            }
            disposables.add(disposable)
        }
    }

    /**
     * Likes are sent in one call and the count is set to 0 as soon as the call starts. With no
     * chapter, the count is kept for a later call.
     */
    override fun sendLikes() {
        val num = additionLikeCount
        if (num <= 0) {
            return
        }

        chapter?.let {
            AsyncRunner.run(contentApi.sendLikes(it.id, num)) { }
            additionLikeCount = 0
        }
    }

    /**
     * Logs the gacha tap with -1 and an empty uuid for a missing chapter, then opens a URL built
     * by AppUtils from the fixed page and the story uuid.
     */
    override fun openGacha() {
        if (busy) {
            return
        }

        debounceAction()

        val activeStory = this.story
        if (activeStory != null) {
            AnalyticsHolder.trackGacha(
                activeStory,
                chapter?.id ?: -1,
                chapter?.uuid ?: "",
                "読了"
            )

            view?.openGachaUrl(
                AppUtils.buildStoryUrl(
                    context,
                    "https://pages.stories.example/story/gacha",
                    activeStory.uuid
                ),
                activeStory
            )
        }
    }

    /**
     * Refetches only when event 55 flagged it and content was already loaded once. The flag clears
     * before the call, so repeated calls do not start duplicate requests.
     */
    override fun refreshUserContent() {
        if (needsUserContentRefresh && cus != null) {
            val activeChapter = chapter
            if (activeChapter?.uuid != null) {
                val single = storyApi.getUserRelatedContent(activeChapter.uuid)
                view?.showLoading()
                needsUserContentRefresh = false
                val disposable = AsyncRunner.run(single) { content ->
                    cus = content
                    view?.hideLoading()
                }
                disposables.add(disposable)
            }
        }
    }

    /**
     * Opens the given chapter's comments after the one-second debounce.
     */
    override fun openComment(chapterId: Int) {
        if (busy) return
        debounceAction()
        view?.openComment(chapterId)
    }

    /**
     * Logs the cheer tap, then asks the view to start the review flow.
     */
    override fun onReviewCheer() {
        AnalyticsHolder.firebaseAnalytics.logEvent("review_cheer_tapped", null)
        Logger2.tag("Firebase-Event").log("Event: review_cheer_tapped </br> +++++ Extra data: null")
        view?.requestReviewFlow()
    }

    override fun showReviewDialog() {
        reviewManager.requestReview()
    }

    /**
     * False when no story is set.
     */
    override fun isBookmarked(): Boolean {
        return story?.isInMyList ?: false
    }

    /**
     * busy is released by the forced loadStory once the tapped story resolves. The tap is logged
     * only when the current story and chapter are set, after the fetch has started.
     */
    override fun onReadableStoryTapped(storyItem: Story, position: Int, isReadList: Boolean) {
        if (busy) return
        busy = true
        if (storyItem.hasUuid()) {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.getStoryByUuid(storyItem.uuid)) { result ->
                loadStory(result, true)
            }, disposables)
        } else {
            AsyncRunner.addTo(AsyncRunner.run(storyApi.getStory(storyItem.id)) { result ->
                loadStory(result, true)
            }, disposables)
        }

        val storyObj: Story? = this.story
        if (storyObj != null) {
            val chapterObj: DetailedChapter? = this.chapter
            if (chapterObj != null) {
                val bundle = Bundle()
                bundle.putString("from_story_uuid", storyObj.uuid)
                bundle.putString("from_chapter_uuid", chapterObj.uuid)
                bundle.putString("to_story_uuid", storyItem.uuid)
                bundle.putInt("content_order", position)
                AnalyticsHolder.firebaseAnalytics.logEvent("read_completed_readable_stories_tapped", bundle)
                Logger2.tag("Firebase-Event")
                    .log("Event: read_completed_readable_stories_tapped </br> +++++ Extra data: $bundle")
            }
        }
    }

    /**
     * This method, showReviewDialog and requestReview all end in reviewManager.requestReview.
     */
    override fun requestReviewFlow() {
        reviewManager.requestReview()
    }

    override val isReviewAvailable: Boolean
        get() = reviewManager.canRequestReview()

    override fun canRequestReview(): Boolean = isReviewAvailable

    override fun requestReview() = requestReviewFlow()

    // The names the reader/ Java callbacks use for this presenter's parts and steps.

    /** The account repository ([contentApi]). */
    @JvmField
    val userRepository: AccountApi = contentApi

    /** The story repository ([storyApi]). */
    @JvmField
    val storyRepository: StoryApi = storyApi

    /** The next (novel) chapter and its novel are set: the reader opens it ([notifyAndOpenNovelReader]). */
    fun showFinishFlow() = notifyAndOpenNovelReader()

    /** The next chapter is set: the reader opens it ([notifyAndOpenReader]). */
    fun trackAndShowFinish() = notifyAndOpenReader()

    /** The novel of [chapter] is loaded, then it opens ([loadNextChapter]). */
    fun loadChapter(chapter: DetailedChapter) = loadNextChapter(chapter)

    /**
     * Same as goNextChapter, busy guard included.
     */
    fun goToNextChapter() = goNextChapter()

    /** Loads the chapter after this one ([loadNextChapterInfo]). */
    fun getNextChapter() = loadNextChapterInfo()

    /** The novel chapter came in: the reader opens it. */
    fun onChapterLoaded() = notifyAndOpenNovelReader()

    /**
     * Same as trackReadCompleted, including the weekly reset and read count increment.
     */
    fun trackFinishEvents() = trackReadCompleted()

    /** Loads the chapter's page content again ([loadChapterContent]). */
    fun refreshComments(trackRecommend: Boolean) = loadChapterContent(trackRecommend)

    /** Loads the page's data again ([getData]). */
    fun reload() = getData()

    /**
     * Example: mask 1 with resetFlag true still calls readNextChapter(false); mask 0 passes
     * resetFlag through unchanged.
     */
    companion object {
        /** readNextChapter with resetFlag defaulted (false) when bit 1 is set in [mask]. */
        @JvmStatic
        fun `showChapter$default`(presenter: ReadingPresenter, resetFlag: Boolean, mask: Int, marker: Any?) =
            presenter.readNextChapter(if (mask and 1 != 0) false else resetFlag)
    }

    // Members the Java callbacks call
    override fun onFollowClick() {
        // Opens the fixed follow URL from AppUtils in the view.
        view?.openUrl(AppUtils.TWITTER_URL)
    }

    /** The chapter is read by waiting (its wait-free method): the open dialog closes, it is prepared, rented by wait-free and opened. */
    fun readWithWaitFree(chapter: DetailedChapter?, story: Story?) {
        // The profile-dependent view preparation and the unlock call start independently, so the
        // unlock result, handled by ChapterContentHandler, may arrive before the story is set on
        // the view.
        view?.showWaitFreeRead()
        prepareChapterView(chapter, story)
        // A missing chapter sends id -1 to the unlock endpoint.
        AsyncRunner.addTo(AsyncRunner.withResult(storyApi.getChapterUnlock(chapter?.id ?: -1), ChapterContentHandler(this, 7)), disposables)
    }
}
