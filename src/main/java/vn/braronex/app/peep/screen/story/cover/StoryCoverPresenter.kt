/*
 * Presenter for a story cover screen. It holds the current Story, its chapter list, the reader's
 * bulk state and the selected chapter, and turns screen events into calls on the account and story
 * repositories. Their Rx results go to numbered callback objects, and every subscription is kept
 * in disposables. Most tap handlers share the isBusy flag: setBusyTemporarily sets it and
 * schedules a callback after one second, and guarded handlers return early while it is set. story
 * is lateinit and must be set (showStoryStats or showStoryHeader) before attachView, which draws
 * it at once. A loaded chapter list leads through showChapterList to the marker chapter's detail.
 * Chapter taps go through showBadge, showChapterDetail or the unlock calls to
 * openChapterWithBulkState and the reader, while event bus messages reach handleEvent by code.
 */
package vn.braronex.app.peep.screen.story.cover

import android.content.Context
import android.os.Bundle


import app.callbacks.AppSettings

import app.prefs.ForwardingConsumer
import app.prefs.ResultPairMapper

import app.peep.mapper.DateFormatter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import app.remote.api.AccountApi
import app.remote.api.StoryApi

import app.util.AnalyticsHolder
import app.util.AsyncRunner
import app.util.DispatcherHolder

import app.mvp.BasePresenter

import java.util.concurrent.TimeUnit

import jp.peep.app.R

import kotlin.random.Random

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import app.lambda.SwitchLambda


import app.AppContainer

import actions.ChapterItemHandler
import app.chapter2.ChapterLoadHandler
import app.chapter2.CoverChapterAction
import actions.CoverCompleteAction
import app.chapter2.CoverDismissAction
import actions.CoverErrorAction
import app.chapter2.CoverLoadAction
import app.chapter2.CoverPresenterAction
import app.chapter2.CoverShowAction
import app.chapter2.CoverStoryResultHandler
import app.chapter2.CoverUpdateHandler
import app.chapter2.StoryCoverCallback

import app.model.ChapterItem
import app.model.ReadMethod
import app.model.UserProfile

import app.callbacks3.ResultLambda

import app.home.CallbackFactory

import app.chapter.screen.ErrorPassThroughMapper

import app.peep.mapper2.StoryMapper

import app.result.ResultBuilder

import chapterevent.DetailedChapterMessage
import chapterevent.NovelChapterMessage

import app.event.EventBusHolder
import app.event.EventMessage

import io.reactivex.disposables.Disposable

import app.review.ReviewManagerWrapper
import app.review.ReviewPresenter

import vn.braronex.app.peep.api.dto.ChapterIdDTO
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.OtherTypeStories
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity

/**
 * reviewManager defaults to a ReviewManagerWrapper built on AppSettings for the same context;
 * every review method of ReviewPresenter below forwards to it.
 */
class StoryCoverPresenter(
    context: Context,
    val reviewManager: ReviewPresenter = ReviewManagerWrapper(AppSettings(context))
) : BasePresenter<StoryCoverScreen>(context), StoryCoverView, ReviewPresenter  {

    /**
     * Length in milliseconds of the busy window opened by setBusyTemporarily, so a callback fires
     * one second after each guarded tap.
     */
    private val DELAY_PERIOD = 1000L

    /**
     * Account repository taken from AppContainer when the presenter is built; accountApi further
     * down points at the same object.
     */
    @JvmField
    val userSettings: AccountApi = AppContainer.getAccountApi()
    val storyRepository: StoryApi = AppContainer.getStoryApi()

    var startIndex = -1
    /**
     * Chapter id to open as soon as the chapter list arrives; -1 means none. showStoryStats sets
     * it, and showChapterList opens it through openChapter(Int, ...) and resets it to -1, so it is
     * used once.
     */
    @JvmField
    var pendingOpenChapter = -1

    /**
     * Read by nearly every method; reading it before showStoryStats or showStoryHeader has
     * assigned it throws, since it is lateinit.
     */
    override lateinit var story: Story
    /**
     * Chapter at the reading marker as last passed to showChapter; it stays null when the marker
     * chapter could not be loaded. onBuyClick and showPurchaseDialog fall back to it, and
     * dismissDialog shows it.
     */
    @JvmField
    var currentChapter: DetailedChapter? = null
    /**
     * Title of the chapter list item that matches the story marker; if no item matches, the
     * previous title stays.
     */
    var currentChapterTitle = ""
    /**
     * Chapter list from the last showChapterList; its first item decides the free label in
     * getReadButtonLabel and stands in for an unset marker.
     */
    var chapterList: List<ChapterListItem> = emptyList()
    /**
     * Chapter the reader tapped (onChapterClick). receiveReward and unlockSelectedChapter send id
     * -1 when it is null, and finishScreen loads its meta only when it is set.
     */
    @JvmField
    var selectedChapter: DetailedChapter? = null

    /**
     * Tap guard: handlers that check it return at once while it is true. Some paths set it through
     * setBusyTemporarily with its timer, others (showRetry, hideKeyboard, receiveReward) set it
     * directly.
     */
    @JvmField
    var isBusy = false
    /**
     * True while the one-second timer of hideLoading is pending, so only one such timer runs at a
     * time.
     */
    @JvmField
    var timerRunning = false
    /**
     * Handle of hideLoading's timer, kept so enableButtons and disableButtons can cancel it before
     * it fires.
     */
    @JvmField
    var timerDisposable: Disposable? = null
    /**
     * Whether the chapter request came from the cover button rather than the chapter list;
     * showChapterDetail uses it to pick the analytics label in the not-enough-stars dialog.
     */
    @JvmField
    var fromButton = false

    /**
     * Flag handed over by showStoryStats; it starts as true.
     */
    @JvmField
    var autoOpen = true
    /**
     * The reader's bulk/ticket state for this story, null while unknown. It gates the purchase
     * info, the bulk banner and the story state request, and openChapterWithBulkState fetches it
     * first when null.
     */
    @JvmField
    var bulkState: ChapterItem? = null
    /**
     * Lets scrollToTop show its purchase popup at most once for the life of this presenter.
     */
    var isFirstShow = true
    /**
     * Tag that handleEvent compares with the tag or requestCode of reward and chapter events
     * (codes 34, 47, 57), so events meant for another request are dropped. showPrice and
     * showLoadMore set it.
     */
    var requestCode = -1

    /**
     * Opens the busy window: isBusy is set at once, and CoverDismissAction(this, 1) runs on the
     * main thread after DELAY_PERIOD. The timer is kept in disposables, so showStoryStats' clear
     * also cancels it.
     */
    fun setBusyTemporarily() {
        isBusy = true
        disposables.add(Observable.timer(DELAY_PERIOD, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { CoverDismissAction(this, 1).invoke() })
    }

    fun updateReadButton() {
        // The Pair gives the label resource (first) and a flag (second) for the read button.
        view?.setReadButton(getReadButtonLabel().first, getReadButtonLabel().second)
    }

    fun updatePurchaseInfo() {
        // Shown only when the bulk state is known and the account is not unlimited; the expiry
        // date is parsed from the bulk state's expiredAt.
        if (bulkState !== null && !isLoaded()) {
            view?.setLoadingCoins(bulkState!!.isReceived)
            view?.showExpiry(story.giftTicketCount, DateFormatter.parseDate(bulkState!!.expiredAt), bulkState!!.remainingTickets)
        }
    }

    /**
     * Cancels a pending hideLoading timer and clears timerRunning before changing the setting, so
     * the buttons are redrawn now and the next hideLoading may start a fresh timer.
     */
    override fun enableButtons() {
        timerDisposable?.dispose()
        timerRunning = false
        userSettings.promptUpdate()
        updateRewardState()
    }

    /**
     * Same order as enableButtons: cancel the timer, reset the flag, change the setting, redraw.
     */
    override fun disableButtons() {
        timerDisposable?.dispose()
        timerRunning = false
        userSettings.clearBadges()
        updateRewardState()
    }

    /**
     * For a download-only setting on an adult story the view is held busy. Otherwise it is freed,
     * and the muted state follows whether terms were accepted.
     */
    fun updateRewardState() {
        if (userSettings.isDownloadOnly() && story.isAdult) {
            view?.setBusy(true)
        } else {
            view?.setBusy(false)
            view?.setMuted(userSettings.isTermsAccepted())
        }
    }

    /**
     * Assigns the view and draws the cover right away through showNoNetwork, which reads story.
     */
    override fun attachView(view: StoryCoverScreen) {
        this.view = view
        showNoNetwork()
    }

    /**
     * Clearing disposables cancels in-flight requests and any pending busy timer. That is why
     * isBusy is reset here: no timer is left to release it.
     */
    override fun showStoryStats(story: Story, startIndex: Int, indexToOpen: Int, autoOpen: Boolean) {
        isBusy = false
        disposables.clear()
        this.story = story
        this.autoOpen = autoOpen
        this.startIndex = startIndex
        pendingOpenChapter = indexToOpen
    }

    override fun showNoNetwork() {
        // Draws rating, buttons, a loading state and the summary before the analytics below.
        view?.showStoryRating(story)
        view?.updateButtons(story.isAdult, userSettings.isAgeVerified())
        view?.showLoading()
        view?.showStorySummary(story)

        // A banner impression is tracked only when the banner has a non-empty id.
        if (story.banner.id.isNotEmpty()) {
            AnalyticsHolder.trackBannerImpression(story)
        }

        // The appearance event fires when either the pickup notifications or the notifications
        // themselves are non-empty; it is logged to Firebase and echoed to the log.
        if (story.notifications.pickup.isNotEmpty() || story.notifications.isNotEmpty()) {
            val params = Bundle()
            params.putInt("story_id", story.id)
            params.putString("story_uuid", story.uuid)
            AnalyticsHolder.firebaseAnalytics.logEvent("cover_notification_appeared", params)
            Timber.tag("Firebase-Event").i("Event: cover_notification_appeared </br> +++++ Extra data: $params")
        }
    }

    override fun showPrice(index: Int) {
        // Stores the index as requestCode, so later reward and chapter events carrying this tag
        // are accepted by handleEvent.
        requestCode = index
    }

    override fun showRetry() {
        // A story already in the list only shows a notice; otherwise the add goes through the
        // isBusy guard.
        if (story.isInMyList) {
            view?.showAlreadyInMyList()
        } else if (!isBusy) {
            // isBusy is set without setBusyTemporarily's timer, so it stays set until another path
            // clears it, for example showStoryStats.
            isBusy = true
            // The add_mylist event is logged only for a real story id, not -1.
            if (story.id != -1) {
                val data2 = Bundle()
                data2.putInt("story_id", story.id)
                data2.putString("location", "表紙")
                AnalyticsHolder.firebaseAnalytics.logEvent("add_mylist", data2)
                Timber.tag("Firebase-Event").i("Event: add_mylist </br> +++++ Extra data: $data2")
            }
            // getStoryState is called with true and its result goes to CoverShowAction(this, 3).
            disposables.add(AsyncRunner.subscribe(storyRepository.getStoryState(story.id, true), CoverShowAction(this, 3)));
        }
    }

    override fun showStory(story: Story) {
        // Sends the given story to updateStory; the result goes to CoverChapterAction(this, 0).
        val single = storyRepository.updateStory(story)
        AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverChapterAction(this, 0)), disposables);
    }

    override fun resetState() {
        // After 400 ms on the main thread, the ForwardingConsumer starts an updateStory request
        // for the current story; both the timer and the request sit in disposables.
        AsyncRunner.addTo(Observable.timer(400L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ForwardingConsumer({ _: Any? -> AsyncRunner.addTo(AsyncRunner.subscribe(storyRepository.updateStory(story), CoverPresenterAction(this, 0)), disposables) }, 11)), disposables);

        // getAccount()?.isUnlimited == false is false for a null account, so without an account
        // the else branch runs. The coin refresh is guarded by isBusy, but clearLocalData runs
        // even while busy.
        if (bulkState !== null && userSettings.isLocked() && userSettings.getAccount()?.isUnlimited == false) {
            if (!isBusy) {
                setBusyTemporarily()
                view?.refreshCoins()
            }
            userSettings.clearLocalData()
        } else {
            scrollToTop()
        }
    }

    override fun updateChapter(chapter: DetailedChapter, forceRefresh: Boolean) {
        view?.showLoader()
        view?.showLoading()

        // Novel stories ask for chapter status and keep the chapter in the ResultLambda; other
        // stories ask for the chapter lock with forceRefresh passed through.
        if (story.isNovel) {
            AsyncRunner.addTo(AsyncRunner.subscribe(storyRepository.getChapterStatus(chapter.id, forceRefresh), ResultLambda(this, chapter, 21)), disposables);
        } else {
            AsyncRunner.addTo(AsyncRunner.subscribe(storyRepository.getChapterLock(chapter.id, forceRefresh), CoverChapterAction(this, 6)), disposables);
        }
    }

    override fun finishScreen() {
        val profileSettings = userSettings.getProfileSettings()
        // A failed yen status request becomes StoryMapper.defaultYenStatus, so the zip below fails
        // only when the profile settings request fails.
        val v = storyRepository.getYenStatus(story.id).onErrorReturn { StoryMapper.defaultYenStatus }
        // Both results are paired by ResultPairMapper and handed together to
        // StoryCoverCallback(this, 1).
        AsyncRunner.addTo(AsyncRunner.withResult(Single.zip(profileSettings, v, ResultPairMapper(CallbackFactory.PAIR_VIDEO_AD_STATUS_ALT, 2)), StoryCoverCallback(this, 1)), disposables);

        // Chapter meta is requested only when a chapter has been selected.
        selectedChapter?.let { chapter ->
            AsyncRunner.addTo(AsyncRunner.subscribe(storyRepository.getChapterMeta(chapter.id), SwitchLambda(this, chapter, 26)), disposables);
        }
    }

    override fun isLoaded(): Boolean {
        val account = userSettings.getAccount()
        // True only for a known account that is unlimited; with no account it returns false.
        return account != null && account.isUnlimited
    }

    override fun showEmptyState() {
        if (!isBusy) {
            setBusyTemporarily()
            view?.showEmptyCover()
        }
    }

    override fun showLoadMore() {
        if (!isBusy) {
            setBusyTemporarily()
            // IntRange includes both ends, so the index is a number from 1 to 10000. Stored as
            // requestCode, it ties the retry flow to later reward events with that tag.
            val index = IntRange(1, 10000).random(Random)
            requestCode = index
            view?.showRetryCount(index)
        }
    }

    override fun refresh() {
        if (!isBusy) {
            setBusyTemporarily()
            view?.refreshCoins()
        }
    }

    override fun hideKeyboard() {
        if (isBusy) return
        // isBusy is set without a timer here; requestStoryState's handler gets emitAction true.
        isBusy = true
        requestStoryState(true)
    }

    /**
     * Requests the chapter update for the whole story; emitAction is passed on to
     * CoverUpdateHandler(this, emitAction, 0).
     */
    fun requestStoryState(emitAction: Boolean) {
        val single = storyRepository.getChapterUpdate(story.id)
        disposables.add(AsyncRunner.subscribe(single, CoverUpdateHandler(this, emitAction, 0)));
    }

    override fun showChapterList(chapterList: List<ChapterListItem>, bulkState: ChapterItem?) {
        // Both fields are stored before updateReadButton, which reads chapterList and story.
        this.chapterList = chapterList
        this.bulkState = bulkState

        updateReadButton()

        // An item matches the marker by id (when not -1) or by uuid (when non-empty); a later
        // match overwrites an earlier one. Example: marker chapterId 12 with items 10 and 12 gives
        // item 12's title.
        this.chapterList.forEach { item ->
            if ((story.marker.chapterId == item.id && item.id != -1)
                || (story.marker.chapterUuid == item.uuid && item.uuid.isNotEmpty())) {
                currentChapterTitle = item.title
            }
        }

        view?.showMessage2(currentChapterTitle)
        // Auto unlock is shown on for unlimited accounts (isLoaded).
        view?.setAutoUnlock(isLoaded())
        updatePurchaseInfo()

        // The pending chapter opens through showBadge before the marker detail is requested; the
        // reset to -1 keeps it from opening again on the next list.
        if (pendingOpenChapter != -1) {
            view?.hideCheckout()
            openChapter(pendingOpenChapter, "", false)
            pendingOpenChapter = -1
        }

        // A story not read yet has no marker (-1): its first chapter stands for it, unread (asking for a chapter reads it).
        if (story.marker.chapterId == -1) chapterList.firstOrNull()?.let { story.marker.chapterId = it.id; story.marker.updateChapterUuid(it.uuid); view?.hideLoading(); return }
        // With a marker set, that chapter's detail is loaded; the result goes to
        // CoverStoryResultHandler(this, 2).
        val single = storyRepository.getChapterDetailById(story.marker.chapterId)
        AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverStoryResultHandler(this, 2)), disposables);
    }

    override fun showChapter(chapter: DetailedChapter?) {
        // The chapter is kept even when null, so currentChapter then reads null.
        currentChapter = chapter

        // Without a chapter the note is shown for the marker as it stands; with one, the marker
        // moves to it and the story is sent to the server again.
        if (chapter === null) {
            view?.let { it.showStoryNote(story, story.marker.chapterId, story.marker.chapterUuid) }
        } else {
            story.marker.chapterId = chapter.id
            story.marker.updateChapterUuid(chapter.uuid)
            reloadStoryData()
        }
    }

    fun reloadStoryData() {
        // Sends the current story to updateStory; the result goes to CoverShowAction(this, 1).
        val single = storyRepository.updateStory(story)
        AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverShowAction(this, 1)), disposables);
    }

    override fun showCoverImage(title: String?, image: AnimationCoverImage?) {
        if (!isBusy) {
            setBusyTemporarily()
            // A null title is shown as an empty string, and a null image as StoryMapper's default
            // animation cover.
            view?.showCoverArt(title ?: "", image ?: StoryMapper.defaultAnimationCoverImage)
        }
    }

    override fun reloadPage() {
        // Shows loading, then fetches the current user; the result goes to
        // CoverDismissAction(this, 1).
        view?.showLoading()
        AsyncRunner.addTo(AsyncRunner.subscribe(userSettings.fetchCurrentUser(), CoverDismissAction(this, 1)), disposables);
    }

    fun trackChapterOpened(chapter: DetailedChapter, cutNovel: NovelChapter?) {
        // Hands the story, chapter and novel chapter to the view before the event is posted.
        view?.showNovelChapter(story, chapter, cutNovel)

        val storyId = story.id
        val uuid = story.uuid
        // The shared EventBusHolder is created and stored on first use when none exists yet; the
        // other posts in this class follow the same pattern.
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        // Event 29 carries [storyId, uuid] of the story.
        eventBus.post(EventMessage(29, listOf(storyId, uuid)))

        // The story state is re-requested without emitting an action only for a bulk state not yet
        // received, a story with no read history and a known, non-unlimited account.
        if (bulkState !== null
            && !bulkState!!.isReceived
            && !story.hasReadHistory
            && userSettings.getAccount()?.isUnlimited == false) {
            requestStoryState(false)
        }
    }

    /**
     * Example: no read history, first chapter free and a known non-unlimited account gives
     * (free_reading_normal, true); with read history it is (continue_reading, false); otherwise
     * (start_reading, true).
     */
    fun getReadButtonLabel(): Pair<Int, Boolean> {
        return if (story.hasReadHistory) {
            Pair(R.string.continue_reading, false)
        } else {
            if (chapterList.firstOrNull()?.isFree == true
                    && userSettings.getAccount()?.isUnlimited == false) {
                Pair(R.string.free_reading_normal, true)
            } else {
                Pair(R.string.start_reading, true)
            }
        }
    }

    override fun openChapter(chapter: DetailedChapter, method: ReadMethod, isBonus: Boolean) {
        if (isBusy) return
        // Guarded by the busy window, so a double tap opens the error dialog once.
        setBusyTemporarily()

        // The analytics label depends on whether the tap came from the bonus button or the chapter
        // list; any method type other than consumable takes the trial label.
        val btnLabel = if (isBonus) "表紙 - ボタン" else "表紙 - 話一覧"
        val analyticsMethod = if (method.type == "consumable") "従量" else "トライアル"
        view?.showChapterError(chapter, btnLabel, analyticsMethod)
    }

    override fun dismissDialog() {
        // Shows the current marker chapter's info, which may be null.
        if (!isBusy) {
            setBusyTemporarily()
            view?.showChapterInfo(currentChapter)
        }
    }

    override fun onBulkPurchaseClicked() {
        if (isBusy) return
        // The busy window is opened before the analytics event, so a repeated tap logs nothing.
        setBusyTemporarily()

        val params = Bundle()
        params.putInt("story_id", story.id)
        AnalyticsHolder.firebaseAnalytics.logEvent("bulk_purchase_button_tapped", params)
        Timber.tag("Firebase-Event").i("Event: bulk_purchase_button_tapped </br> +++++ Extra data: $params")
        view?.showBulkPurchase(story)
    }

    fun openChapterWithBulkState(chapter: DetailedChapter) {
        // Copied into a local val so the null check holds for the branches below.
        val bulkState = this.bulkState
        if (bulkState == null) {
            // Load the bulk state first, then continue with the chapter
            val single = storyRepository.getReadingProgress(story.id)
            val observer = ResultBuilder<ChapterItem>()
            observer.onSuccess = ChapterItemHandler(this, chapter, 1)
            observer.onError = CoverErrorAction(this, 2)
            observer.onComplete = CoverCompleteAction(this, 2)
            // The ResultBuilder is the subscriber, and it is added to disposables so it is
            // disposed with the presenter.
            single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            AsyncRunner.addTo(observer, disposables);
        } else {
            // The story's gift ticket count is taken from the bulk state's remaining tickets
            // before the reader opens.
            story.giftTicketCount = bulkState.remainingTickets
            view?.dismissProgress()
            // An illustrated novel is read from its novel chapter: it is fetched first and handed
            // on with the chapter (ChapterLoadHandler 0, then trackChapterOpened).
            if (story.isNovel) {
                AsyncRunner.addTo(AsyncRunner.subscribe(storyRepository.getNovelChapterById(chapter.id), ChapterLoadHandler(this, chapter, 0)), disposables)
                return
            }
            // Non-novel stories open the reader with the chapter and story directly.
            view?.openReader(chapter, story)
        }
    }

    override fun onCoverNotificationClicked(story: Story) {
        // The busy window is opened before anything else, so a second tap is dropped even when no
        // view is attached.
        if (isBusy) return
        setBusyTemporarily()

        // The event uses the story passed in, not the field, and is logged only while a view is
        // attached.
        view?.let {
            val params = Bundle()
            params.putInt("story_id", story.id)
            params.putString("story_uuid", story.uuid)
            AnalyticsHolder.firebaseAnalytics.logEvent("cover_notification_tapped", params)
            Timber.tag("Firebase-Event").i("Event: cover_notification_tapped </br> +++++ Extra data: $params")
            it.showCoverNotification(story)
        }
    }

    override fun showReviewPrompt() {
        // The prompt and its event appear only when reviewManager reports a review available.
        if (isReviewAvailable()) {
            AnalyticsHolder.firebaseAnalytics.logEvent("review_request_appeared", null)
            Timber.tag("Firebase-Event").i("Event: review_request_appeared </br> +++++ Extra data: null")
            view?.showReviewRequest()
        }
    }

    override fun showData(item: Any?) { }

    override fun setFavorite(fromHeader: Boolean) {
        // The location label depends on fromHeader; claimShareReward calls this with false.
        val location = if (fromHeader) "ハーフモーダル" else "表紙"
        val params = Bundle()
        params.putString("location", location)
        AnalyticsHolder.firebaseAnalytics.logEvent("get_reward", params)
        Timber.tag("Firebase-Event").i("Event: get_reward </br> +++++ Extra data: $params")
    }

    override fun scrollToTop() {
        // Shown at most once: it needs the first showing, a story flagged showPopup, and an
        // account that is not unlimited.
        if (isFirstShow && story.showPopup && !isLoaded()) {
            isFirstShow = false
            view?.showPurchaseSuccess()
        }
    }

    override fun setReviewCompleted() {
        // Calls setDarkModeOn(true) on the account repository when the review is done.
        userSettings.setDarkModeOn(true)
    }

    /**
     * Expects a List of [Story?, DetailedChapter?]; any other payload is ignored, but the busy
     * window is opened anyway.
     */
    override fun showResult(result: Any?) {
        if (isBusy) return
        setBusyTemporarily()

        if (result is List<*>) {
            val newStory = result[0] as Story?
            if (newStory != null) {
                // The story is replaced only when its id differs from the current one, so a result
                // for the same story keeps the current object.
                if (story.id != newStory.id) {
                    story = newStory
                    Timber.d("set ${newStory.marker}")
                    view?.showStoryRating(newStory)
                    Timber.d("showStory ${newStory.marker}")
                }
            }
            val chapter = result[1] as DetailedChapter?
            if (chapter != null) {
                // showChapter moves the marker to this chapter and reloads the story.
                showChapter(chapter)
            }
        }
    }

    override fun showChapterDetail(chapter: DetailedChapter) {
        val account = userSettings.getAccount()
        // With no account the balance counts as 0 stars.
        val stars = if (account != null) account.profile.totalStars() else 0
        val requiredStars = chapter.starPrice
        // Both the star price and the cost amount must be covered. Example: 30 stars, starPrice
        // 20, cost 40 fails and opens the not-enough-stars dialog.
        if (stars >= requiredStars && stars >= chapter.cost.amount) {
            view?.showLoader()
            view?.showLoading()

            // Novel stories fetch a chapter ticket and pass the chapter to
            // ChapterLoadHandler(this, chapter, 1); others fetch the chapter bonus.
            if (story.isNovel) {
                val single = storyRepository.getChapterTicket(chapter.id)
                AsyncRunner.addTo(AsyncRunner.subscribe(single, ChapterLoadHandler(this, chapter, 1)), disposables);
            } else {
                val single = storyRepository.getChapterBonus(chapter.id)
                AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverChapterAction(this, 6)), disposables);
            }
        } else {
            view?.showNotEnoughStars(story, chapter, if (fromButton) "表紙 - ボタン" else "表紙 - 話一覧", requiredStars, "star不足")
        }
    }

    override fun handleEvent(code: Int, payload: Any?) {
        // Codes not listed below are ignored.
        when (code) {
            0 -> {
                reloadStoryData()
                // A payload whose first element is an unlimited UserProfile also refreshes the
                // unlimited state; anything else only reloads.
                val account = (payload as? List<*>)?.firstOrNull() as? UserProfile
                if (account != null && account.isUnlimited) {
                    view?.refreshUnlimited()
                }
            }
            3 -> {
                val list = payload as? List<*>
                if (list != null) {
                    // Payload is [storyId, inMyList]; values of the wrong type fall back to -1 and
                    // false, and events for another story change nothing.
                    val storyId = list[0] as? Int ?: -1
                    val inMyList = list[1] as? Boolean ?: false
                    if (story.id == storyId) {
                        story.isInMyList = inMyList
                        view?.showStoryPrice(story)
                    }
                }
            }
            24 -> {
                // Posted by hideBadge: the buttons are redrawn with the current age verification.
                view?.updateButtons(story.isAdult, userSettings.isAgeVerified())
            }
            34 -> {
                // Video reward results; only type 8 can carry a bonus
                val rewardEvent = payload as? VideoRewardActivity.RewardEventData
                if (rewardEvent != null) {
                    // Only screen codes 5 and 8 whose tag equals requestCode are handled; screen 5
                    // drives the plain video callbacks, screen 8 the bonus ones.
                    if ((rewardEvent.screenCode == 5 || rewardEvent.screenCode == 8) && requestCode == rewardEvent.tag) {
                        val status = rewardEvent.status
                        val bundle = rewardEvent.extras
                        if (rewardEvent.screenCode == 5) {
                            when (status) {
                                "time_out" -> {
                                    view?.onVideoTimeout()
                                }
                                "prepare" -> {
                                    view?.onVideoPrepare()
                                }
                                "play" -> {
                                    view?.onVideoPlay()
                                }
                                "close" -> {
                                    view?.onVideoClose()
                                }
                                "watched" -> {
                                    view?.onVideoWatched()
                                }
                                else -> {
                                    view?.onVideoError()
                                }
                            }
                        } else if (rewardEvent.screenCode == 8) {
                            when (status) {
                                "time_out" -> {
                                    view?.onBonusVideoTimeout()
                                }
                                "prepare" -> {
                                    view?.onBonusVideoPrepare()
                                }
                                "play" -> {
                                    view?.onBonusVideoPlay()
                                }
                                "close" -> {
                                    view?.onBonusVideoClose()
                                }
                                "watched" -> {
                                    view?.onBonusVideoWatched()
                                }
                                "got_bonus" -> {
                                    // The bonus is read from the extras under key_bonus_reward;
                                    // without extras or a reward nothing is shown.
                                    if (bundle != null) {
                                        val reward = bundle.getParcelable<Bonus>("key_bonus_reward")
                                        if (reward != null) {
                                            // DispatcherHolder turns the reward into a pair of
                                            // strings shown as the dialog's title and message.
                                            val result = DispatcherHolder.getBonusMessage(context, reward)
                                            view?.showBonusReward(result.first as String, result.second as String)
                                        }
                                    }
                                }
                                else -> {
                                    view?.onBonusVideoError()
                                }
                            }
                        }
                    }
                }
            }
            47 -> {
                val chapterEvent = payload as? DetailedChapterMessage
                // Only chapter events from source 5 with a matching requestCode count; the chapter
                // is then opened as a not-silent load.
                if (chapterEvent != null && chapterEvent.source == 5 && requestCode == chapterEvent.requestCode) {
                    view?.showLoader()
                    onChapterLoaded(chapterEvent.chapter, false)
                }
            }
            57 -> {
                val novelChapter = payload as? NovelChapterMessage
                // Same source and requestCode check as code 47; the novel chapter's detail is
                // fetched first and passed on to SwitchLambda(this, chapter, 25).
                if (novelChapter != null && novelChapter.source == 5 && requestCode == novelChapter.requestCode) {
                    view?.showLoader()

                    val chapter = novelChapter.chapter
                    val single = storyRepository.getChapterDetailById(chapter.id)
                    AsyncRunner.addTo(AsyncRunner.subscribe(single, SwitchLambda(this, chapter, 25)), disposables);
                }
            }
        }
    }

    override fun receiveReward() {
        if (isBusy) return
        // isBusy is set without a timer; with no selected chapter the unlock request is sent for
        // id -1.
        isBusy = true
        disposables.add(AsyncRunner.subscribeWith(storyRepository.unlockChapter(ChapterIdDTO(selectedChapter?.id ?: -1)), CoverPresenterAction(this, 4)));
    }

    override fun unlockSelectedChapter() {
        // Unlimited accounts skip the unlock entirely.
        if (isLoaded()) return
        view?.showLoader()
        view?.showLoading()

        // Novel stories ask for the chapter permission; others send the unlock request, the same
        // call receiveReward makes.
        if (story.isNovel) {
            val single = storyRepository.getChapterPermission(selectedChapter?.id ?: -1)
            AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverChapterAction(this, 1)), disposables);
        } else {
            val single = storyRepository.unlockChapter(ChapterIdDTO(selectedChapter?.id ?: -1))
            AsyncRunner.addTo(AsyncRunner.subscribeWith(single, CoverPresenterAction(this, 4)), disposables);
        }
    }

    override fun onChapterLoaded(chapter: DetailedChapter, silent: Boolean) {
        // showChapter moves the marker and reloads the story before the view is told which chapter
        // was selected.
        showChapter(chapter)
        // When silent, the story note is left out; the selection, the event 29 post and the state
        // check below run either way.
        if (!silent) {
            view?.showStoryNote(story, chapter.id, chapter.uuid)
        }
        view?.onChapterSelected(story, chapter)

        val storyId = story.id
        val uuid = story.uuid
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        eventBus.post(EventMessage(29, listOf(storyId, uuid)))

        // Same rule as trackChapterOpened: only an unreceived bulk state, no read history and a
        // known non-unlimited account trigger the state request.
        if (bulkState !== null
            && !bulkState!!.isReceived
            && !story.hasReadHistory
            && userSettings.getAccount()?.isUnlimited == false) {
            requestStoryState(false)
        }
    }

    override fun readChapter(chapter: DetailedChapter) {
        if (isBusy) return
        setBusyTemporarily()
        view?.showLoading()

        // Novel stories load chapter info for CoverLoadAction(this, 5); others load the chapter
        // unlock for CoverChapterAction(this, 6).
        if (story.isNovel) {
            val single = storyRepository.getChapterInfo(chapter.id)
            AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverLoadAction(this, 5)), disposables);
        } else {
            val single = storyRepository.getChapterUnlock(chapter.id)
            AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverChapterAction(this, 6)), disposables);
        }
    }

    override fun showOtherStories(chapter: OtherTypeStories?) {
        if (isBusy) return
        // The busy window opens even when chapter is null, in which case nothing is requested.
        setBusyTemporarily()

        chapter?.let {
            // Stories addressed by uuid are fetched by slug; the others by id through the
            // overview.
            if (it.usesUuid) {
                val single = storyRepository.getStoryBySlug(it.uuid)
                AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverDismissAction(this, 5)), disposables);
            } else {
                val single = storyRepository.getStoryOverview(it.id)
                AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverPresenterAction(this, 7)), disposables);
            }
        }
    }

    override fun showBadge(storyId: Int, chapterUuid: String, fromButton: Boolean) {
        // fromButton is stored first, so a later showChapterDetail picks the matching label.
        this.fromButton = fromButton
        view?.showLoading()
        // The first argument is sent to getChapterDetailById as a chapter id; callers pass chapter
        // ids such as the marker or the selected chapter.
        val single = storyRepository.getChapterDetailById(storyId)
        disposables.add(AsyncRunner.subscribe(single, CoverStoryResultHandler(this, 0)));
    }

    override fun hideBadge() {
        // The analytics setting is set to the opposite of age verification: verified turns it off,
        // unverified turns it on.
        if (userSettings.isAgeVerified()) {
            userSettings.setAnalyticsOn(false)
        } else {
            userSettings.setAnalyticsOn(true)
        }

        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        // Event 24 is handled by handleEvent, which redraws the buttons.
        eventBus.post(EventMessage(24, null))
    }

    override fun clearList() {
        // Marks the story's chapters read; the result goes to CoverChapterAction(this, 2).
        AsyncRunner.addTo(AsyncRunner.subscribe(storyRepository.markChapterRead(story.id), CoverChapterAction(this, 2)), disposables);
    }

    override fun showStoryDetail() {
        view?.let {
            // Both premium and complete_premium count as premium for the detail screen.
            val isPremium = story.premiumType == "premium" || story.premiumType == "complete_premium"
            it.openStoryDetail(isPremium, story.uuid, story.id)
        }
    }

    override fun onBannerClicked() {
        if (isBusy) return
        setBusyTemporarily()

        AnalyticsHolder.trackBannerClick(story)
        // CCI banners open with the story as well; other banners open on their own.
        if (story.banner.isBannerCCI()) {
            view?.openBannerCci(story.banner, story)
        } else {
            view?.openBanner(story.banner)
        }
    }

    override fun selectTab(position: Int) {
        // Position 0 is the free tab; selecting any other tab logs the premium tab event.
        if (position != 0) {
            val params = Bundle()
            params.putInt("story_id", story.id)
            params.putString("story_uuid", story.uuid)
            AnalyticsHolder.firebaseAnalytics.logEvent("story_cover_premium_tab_tapped", params)
            Timber.tag("Firebase-Event").i("Event: story_cover_premium_tab_tapped </br> +++++ Extra data: $params")
        }
        view?.setFreeTabSelected(position == 0)
        // The bulk banner follows the tab only when a bulk state is known and the account is not
        // unlimited.
        if (bulkState != null && !isLoaded()) {
            view?.setBulkBannerVisible(position == 0)
        }
    }

    override fun refreshStory() {
        // Sends the current story to updateStory; the result goes to CoverDismissAction(this, 0).
        AsyncRunner.addTo(AsyncRunner.subscribe(storyRepository.updateStory(story), CoverDismissAction(this, 0)), disposables);
    }

    override fun trackScreen(param: TrackingStoryCoverParam) {
        AnalyticsHolder.setScreenName("story_cover_screen")
        AnalyticsHolder.trackStoryCover(story.id, param)
    }

    override fun showToast(label: String) {
        val userId = userSettings.getAccount()?.userId
        // An empty label sends no Adjust event; the user id, which may be null without an account,
        // is passed as a string callback parameter.
        if (label.isNotEmpty()) {
            val event = AdjustEvent(label)
            event.addCallbackParameter("user_id", userId?.toString())
            Adjust.trackEvent(event)
            Timber.tag("Adjust-Event").i("Event: $event")
        }
    }

    override fun showPageIndex(pageIndex: Int) {
        if (!isBusy) {
            setBusyTemporarily()
            view?.showCoinBalance(pageIndex)
        }
    }

    override fun hideLoading() {
        // Returns while a timer is pending, so repeated calls within the second do not stack up
        // timers.
        if (timerRunning) return
        timerRunning = true
        // After one second, CoverLoadAction(this, 2) runs on the main thread through the
        // ForwardingConsumer.
        timerDisposable = Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ForwardingConsumer(CoverLoadAction(this, 2), 12))
        disposables.add(timerDisposable!!)
    }

    override fun setRefreshing(removeDownloads: Boolean) {
        // Each branch checks a setting keyed by the story id string and sets one of two values.
        // The first posts event 28 with the story id; the other posts event 25.
        if (removeDownloads) {
            if (userSettings.checkPassword(story.id.toString())) {
                userSettings.setUserToken(story.id.toString())
            } else {
                userSettings.setTheme(story.id.toString())
            }
            val storyId = story.id
            var eventBus = EventBusHolder.instance
            if (eventBus == null) {
                eventBus = EventBusHolder()
                EventBusHolder.instance = eventBus
            }
            eventBus.post(EventMessage(28, storyId))
        } else {
            if (userSettings.isEmailRegistered(story.id.toString())) {
                userSettings.setNickCode(story.id.toString())
            } else {
                userSettings.setNotice(story.id.toString())
            }
            val storyId = story.id
            var eventBus = EventBusHolder.instance
            if (eventBus == null) {
                eventBus = EventBusHolder()
                EventBusHolder.instance = eventBus
            }
            eventBus.post(EventMessage(25, storyId))
        }
    }

    override fun canLoadMore(): Boolean {
        // True only for a campaign story and a known, non-unlimited account.
        return story.hasCampaign && userSettings.getAccount()?.isUnlimited == false
    }

    override fun hideProgress() {
        // Reopens the marker chapter as if tapped on the button, so the not-enough-stars label is
        // the button one.
        showBadge(story.marker.chapterId, story.marker.chapterUuid, true)
    }

    override fun showReviewFlow() {
        // Same forwarding as launchReviewFlow below.
        reviewManager.launchReviewFlow()
    }

    override fun launchReviewFlow() {
        reviewManager.launchReviewFlow()
    }

    override fun isReviewAvailable(): Boolean {
        return reviewManager.isReviewAvailable()
    }

    override fun showShareDialog() {
        view?.showInviteCode(userSettings.getAccount()?.referralCode ?: "")
    }

    override fun onReviewCheerTapped() {
        AnalyticsHolder.firebaseAnalytics.logEvent("review_cheer_tapped", null)
        Timber.tag("Firebase-Event").i("Event: review_cheer_tapped </br> +++++ Extra data: null")

        view?.showReviewCheer()
    }

    override fun requestReview() {
        reviewManager.requestReview()
    }

    override fun trackView(param: TrackingStoryCoverParam) {
        trackScreen(param)
    }

    /** [selectedChapter] was unlocked (bought or rented): the read-method dialog closes and the reader opens it. */
    override fun showChapterLock(selectedChapter: DetailedChapter, isFreeStory: Boolean) {
        view?.dismissPurchase()
        openChapter(selectedChapter, isFreeStory)
    }

    /**
     * The reader came back from sharing the story: the share reward of the chapter at the marker is
     * claimed (POST me/share_reward/twitter). The server pays it once per chapter; a second claim is
     * refused with a message.
     */
    fun claimShareReward() {
        // Logs the reward event with the cover location before the request is sent.
        setFavorite(false)
        val result = ResultBuilder<DetailedChapter>()
        result.onSuccess = {
            view?.showBonusReward(context.getString(R.string.cover_share_reward_title), context.getString(R.string.cover_share_reward, it.title))
            reloadPage()
        }
        result.onError = { _, message -> view?.showMessage(message) }
        // The ResultBuilder subscribes first and is then kept in disposables; on success the page
        // reloads after the dialog is shown.
        storyRepository.getDetailedChapterById(story.marker.chapterId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result)
        AsyncRunner.addTo(result, disposables)
    }

    /** The story leaves the reader's list (DELETE favorite); [hide] also hides it from the lists (POST unfavorite). */
    fun removeFromMyList(hide: Boolean) {
        // hide picks deleteChapterRecord, otherwise deleteStoryProgress; both results go to
        // CoverShowAction(this, 4).
        val single = if (hide) storyRepository.deleteChapterRecord(story.id) else storyRepository.deleteStoryProgress(story.id)
        AsyncRunner.addTo(AsyncRunner.subscribe(single, CoverShowAction(this, 4)), disposables)
    }

    override fun onChapterClick(selectedChapter: DetailedChapter) {
        // Stored before showBadge, so the buy, unlock and purchase paths later act on this
        // chapter.
        this.selectedChapter = selectedChapter
        showBadge(selectedChapter.id, selectedChapter.uuid, false)
    }

    /** The buy button of the selected chapter: stars first, as showChapterDetail decides. */
    override fun onBuyClick() {
        // Falls back to the marker chapter; with neither chapter set, nothing happens.
        val chapter = selectedChapter ?: currentChapter ?: return
        showChapterDetail(chapter)
    }

    override fun showPurchaseDialog() {
        // Same fallback as onBuyClick: the selected chapter, then the marker chapter, else
        // nothing.
        val chapter = selectedChapter ?: currentChapter ?: return
        view?.showChapterPurchase(chapter, story)
    }

    /** The story's info card: title, cover, tags and author as they are now. */
    override fun showStoryHeader(story: Story) {
        // Replaces the story and redraws its rating without reloading the chapter list.
        this.story = story
        view?.showStoryRating(story)
    }

    override fun notifyDataChanged() {
        // Redraws the rating and read button from the current story and list.
        view?.showStoryRating(story)
        updateReadButton()
    }

    /** The wait-free (restore) explanation, opened from the cover's information icon. */
    override fun showCoverLoading() {
        if (isBusy) return
        // Guarded by the busy window like the other tap handlers.
        setBusyTemporarily()
        view?.showAutoUnlockPopular()
    }

    override fun showError() {
        if (isBusy) return
        // A repeated error tap within the busy window is dropped.
        setBusyTemporarily()
        view?.showErrorState()
    }

    override fun dismissLoading() {
        // Hides both the loader and the loading state that the chapter requests showed.
        view?.hideLoader()
        view?.hideLoading()
    }

    // The members the app.chapter2 callbacks use, under their names.

    /** The account repository, as the callbacks name it ([userSettings]). */
    @JvmField
    val accountApi: AccountApi = userSettings

    /** The story repository, as the callbacks name it ([storyRepository]). */
    @JvmField
    val repository: StoryApi = storyRepository

    /** Opens the chapter with id [chapterId]: its detail is loaded first (as [showBadge]). */
    fun openChapter(chapterId: Int, chapterUuid: String, fromButton: Boolean) = showBadge(chapterId, chapterUuid, fromButton)

    /** Opens [chapter], which the reader may read now, with the reader's bulk state. */
    fun openChapter(chapter: DetailedChapter, fromButton: Boolean) {
        // fromButton is stored for later showChapterDetail calls before the chapter opens.
        this.fromButton = fromButton
        openChapterWithBulkState(chapter)
    }

    /** The novel chapter of [chapter] was unlocked: it is shown and its opening tracked. */
    fun applyChapterUpdate(chapter: DetailedChapter?, novelChapter: NovelChapter) {
        // A null chapter is ignored, so nothing is shown or posted.
        if (chapter != null) {
            trackChapterOpened(chapter, novelChapter)
        }
    }

    /** The one-second timer of hideLoading ended: the buttons' state is drawn again. */
    fun refreshState() = updateRewardState()

    /** Reloads the story from the server (as [reloadStoryData]). */
    fun reload() = reloadStoryData()

    // Members the Java callbacks call
    /** The other-type story tapped on the cover, as the cover's callbacks name it. */
    fun openOtherStories(stories: OtherTypeStories) = showOtherStories(stories)
}
