/*
 * Drives a story cover screen: it keeps the current Story, its chapter list and the selected
 * chapter, and turns taps into repository and account requests whose Rx results come back through
 * small callback objects tagged with an integer. Many tap handlers share the isLoading guard: they
 * return at once while it is set, and lockForDelay sets it and schedules a one-second main-thread
 * timer. Results re-enter through methods such as showChapterItems, showFailure and handleEvent,
 * which update the story, its marker and the chapter list before redrawing the view. Every
 * subscription goes into the inherited disposables, so bindStory's clear cancels all requests and
 * timers in flight. bindStory must run before any method that reads the lateinit story, attachView
 * included.
 */
package vn.braronex.app.peep.screen.story.jalletor

import android.os.Parcelable
import android.content.Context
import android.os.Bundle

import app.prefs.ForwardingConsumer

import app.event.EventBusHolder
import app.event.EventMessage

import chapter.OpenChapterCallback

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import app.jalletor.callbacks.JalleTorPresenterCallbacks
import app.jalletor.callbacks.ChapterUpdateCallback
import app.jalletor.callbacks.ChapterSelectCallback
import app.jalletor.callbacks.JalleTorPresenterActions
import cover.ChapterUuidCallback
import app.jalletor.callbacks.PairFunctionAdapter
import app.peep.mapper2.StoryMapper
import app.jalletor.callbacks.StatusPairFactory
import cover.StoryActionCallback
import app.jalletor.callbacks.ReaderView as StoryCoverView
import app.jalletor.callbacks.StoryLoadCallback
import app.jalletor.callbacks.StoryResultHandler
import app.jalletor.callbacks.StoryUpdateCallback

import app.AppContainer

import chapterevent.DetailedChapterMessage


import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import jp.peep.app.R

import logging.Logger

import app.model.ReadMethod
import app.model.UserProfile

import app.mvp.BasePresenter

import question.QuestionResultCallback

import app.review.ReviewManagerWrapper
import app.review.ReviewPresenter

import app.callbacks.AppSettings

import app.util.AnalyticsHolder
import app.util.addTo
import app.util.DispatcherHolder
import util.subscribeResult

import vn.braronex.app.peep.api.dto.ChapterIdDTO
import vn.braronex.app.peep.api.dto.GroupListVariableDTO
import vn.braronex.app.peep.api.dto.VariableDTO
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryMarker
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.screen.toppage.Genre
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity

/**
 * Members of ReviewPresenter are delegated to reviewManager, which defaults to a wrapper over
 * AppSettings(context), so canRequestReview in requestReview is answered by that object.
 */
class StoryCoverPresenter2(context: Context, reviewManager: ReviewPresenter = ReviewManagerWrapper(AppSettings(context))) : BasePresenter<StoryCoverView>(context), ChapterCoverView, ReviewPresenter by reviewManager {

    /**
     * Both accessors are renamed to storyRef on the JVM because getStory() is also declared below
     * and would clash with the generated getter; reading story before bindStory throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("storyRef")
    @set:JvmName("storyRef")
    lateinit var story: Story
    /**
     * Set by showChapterDetail, to null as well; hideChapterList shows its number, or -1 when it
     * is null, and the chapter list screen receives it as is.
     */
    @JvmField var selectedChapter: DetailedChapter? = null
    @JvmField
    var chapters: List<ChapterListItem> = emptyList()
    @JvmField
    val repository = AppContainer.storyApi()
    @JvmField val userManager = AppContainer.accountApi()

    @JvmField
    var timerDisposable: Disposable? = null
    /**
     * Set by openChapter; onBackPressed reloads chapter detail only while it is non-null, and
     * unlockNextChapter sends its id, or -1 without one.
     */
    private var nextChapter: DetailedChapter? = null

    /**
     * The shared tap guard: set by lockForDelay, and directly by showSearch and loadStoryStatus,
     * and reset to false by bindStory.
     */
    @JvmField var isLoading = false
    /**
     * Alias of the isWaiting field, so Kotlin code here and the Java-facing field read and write
     * one flag.
     */
    private var isCheering: Boolean
        get() = isWaiting
        set(value) { isWaiting = value }
    /**
     * Holds -1 until showCoverDialog or showUnreadCount stores an id; handleEvent drops reward
     * events whose requestId differs, so with 4711 stored, an event carrying 12 is ignored.
     */
    private var pendingRequestId = -1
    @JvmField
    var isBonusButton = false
    /**
     * Alias of the timerRunning field, sharing one flag with Java callers.
     */
    private var timerActive: Boolean
        get() = timerRunning
        set(value) { timerRunning = value }
    private var isFirstLoad = true

    override fun attachView(view: StoryCoverView) {
        // The view is stored first because showChapterInfo draws through it; the story must
        // already be bound by then.
        this.view = view
        showChapterInfo()
    }

    override fun startCoverTimer() {
        // Guards against stacking cover timers; cleared again by bindStory, reloadChapters and
        // finishScreenCleanup.
        if (timerActive) return
        timerActive = true
        // The one-tick timer waits on the io scheduler and delivers on the main thread, through
        // ForwardingConsumer, to callback 1.
        val disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ForwardingConsumer(JalleTorPresenterCallbacks(this, 1), 10))
        // Kept on its own as well as in disposables so reloadChapters and finishScreenCleanup can
        // stop this timer without cancelling other requests.
        timerDisposable = disposable
        disposables.add(disposable)
    }

    override fun showEmptyList() {
        if (isLoading) return
        lockForDelay()
        // Opens the branch list with false, behind the tap guard.
        view?.showBranchList(story, false)
    }

    override fun showChapterDetail(chapter: DetailedChapter?) {
        selectedChapter = chapter
        // With no chapter, the reader opens at the story's saved marker; with a chapter, the
        // marker is moved to that chapter's id and uuid first and the story is then saved through
        // reloadStory.
        if (chapter == null) {
            view?.openReader(story, story.marker.chapterId, story.marker.chapterUuid)
        } else {
            story.marker.chapterId = chapter.id
            story.marker.updateChapterUuid(chapter.uuid)
            reloadStory()
        }
    }

    override fun bindStory(story: Story) {
        isLoading = false
        // Runs before the story is swapped, so neither timers nor results for the previous story
        // reach this presenter afterwards; the flags are reset by hand because the cancelled
        // timers can no longer fire.
        disposables.clear()
        timerActive = false
        isCheering = false
        this.story = story
    }

    override fun showChapterHeader(chapter: DetailedChapter) {
        view?.hideDialog()
        view?.showLoading()
        // The dialog is hidden and loading shown before the note is fetched by uuid; the result
        // goes to callback 4.
        repository.getChapterNote(chapter.uuid).subscribeResult(ChapterUpdateCallback(this, 4)).addTo(disposables)
    }

    override fun enableDeferredPopup() {
        userManager.setCoinsVisible(true)
    }

    override fun getStory(): Story = story

    override fun setRefreshing(fromHalfModal: Boolean) {
        val bundle = Bundle()
        // Only logs a get_reward analytics event; the location label depends on fromHalfModal and
        // nothing is refreshed here.
        bundle.putString("location", if (fromHalfModal) "ハーフモーダル" else "表紙")
        AnalyticsHolder.firebaseAnalytics.logEvent("get_reward", bundle)
        Logger.tag("Firebase-Event").d("Event: get_reward </br> +++++ Extra data: $bundle")
    }

    override fun showTitle(questionUuid: String) {
        if (isLoading) return
        lockForDelay()
        view?.showLoading()
        // questionUuid is passed to QuestionResultCallback as well as to the request, so the
        // result handler receives it.
        repository.getDetailedChapter(questionUuid).subscribeResult(QuestionResultCallback(this, questionUuid, 14)).addTo(disposables)
    }

    override fun showGiftTicket() {
        // Marks the story read by id; the result goes to StoryUpdateCallback 3.
        repository.markChapterRead(story.id).subscribeResult(StoryUpdateCallback(this, 3)).addTo(disposables)
    }

    override fun onBackPressed() {
        val bonusList = userManager.getProfileSettings()
        // A failing yen status request is replaced by StoryMapper.defaultYenStatus, so the zip
        // still emits; a failure of the profile settings request still fails the zip.
        val storyBonus = repository.getYenStatus(story.id).onErrorReturn { StoryMapper.defaultYenStatus }
        val zipper = StatusPairFactory.statusPairerAlt
        Single.zip(bonusList, storyBonus, PairFunctionAdapter(zipper, 1)).subscribeResult(ChapterUpdateCallback(this, 0)).addTo(disposables)
        val ch = nextChapter
        // The chapter detail is reloaded only after openChapter has stored a chapter; this method
        // never closes the screen.
        if (ch != null) {
            repository.getChapterDetail(story.uuid).subscribeResult(StoryLoadCallback(this, 0)).addTo(disposables)
        }
    }

    override fun showChapterList() {
        if (isLoading) return
        lockForDelay()
        view?.showChapterListScreen(selectedChapter)
    }

    override fun showEmptyState() {
        val profile = userManager.getAccount()
        // Logged only for a signed-in account that is not unlimited; the genre key comes from
        // isSubGenre.
        if (profile != null && !profile.isUnlimited) {
            val genre: Genre = if (story.isSubGenre) Genre.Sub else Genre.Main
            val bundle = Bundle()
            bundle.putInt("story_id", story.id)
            bundle.putString("story_uuid", story.uuid)
            bundle.putString("genre", genre.key)
            AnalyticsHolder.firebaseAnalytics.logEvent("story_cover_bonus_icon_appeared", bundle)
            Logger.tag("Firebase-Event").d("Event: story_cover_bonus_icon_appeared </br> +++++ Extra data: $bundle")
        }
    }

    override fun showComments() {
        // Equivalent to setAnalyticsOn(!isAgeVerified()).
        if (userManager.isAgeVerified()) {
            userManager.setAnalyticsOn(false)
        } else {
            userManager.setAnalyticsOn(true)
        }
        // The shared bus is created and stored on first use; event 24 is the type whose case in
        // handleEvent rebinds the age verification state.
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.post(EventMessage(24, null))
    }

    override fun showRental(chapter: DetailedChapter) {
        val pulledStars = userManager.getAccount()?.profile?.totalStars() ?: 0
        // Total stars must reach both starPrice and cost.amount: with 30 stars, starPrice 20 and
        // cost 40, the shortage dialog opens for 40. Without an account the total is 0, so only a
        // chapter priced 0 in both passes.
        if (pulledStars >= chapter.starPrice && pulledStars >= chapter.cost.amount) {
            view?.hideDialog()
            view?.showLoading()
            repository.getChapterSummary(chapter.uuid).subscribeResult(ChapterUuidCallback(this, 8)).addTo(disposables)
        } else {
            view?.showStarShortage(story, chapter, if (isBonusButton) "表紙 - ボタン" else "表紙 - 話一覧", chapter.cost.amount, "star不足")
        }
    }

    override fun reloadChapters() {
        // Stops the cover timer and clears its flag so startCoverTimer can start a new one, then
        // clears badges and redraws the reward banner.
        timerDisposable?.dispose()
        timerActive = false
        userManager.clearBadges()
        updateRewardState()
    }

    // Blocks further taps for one second.
    fun lockForDelay() {
        isLoading = true
        // The timer goes into disposables, so bindStory's clear also cancels a pending lock, which
        // is why bindStory resets isLoading itself; the tick goes to ChapterUpdateCallback 1.
        disposables.add(Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ForwardingConsumer(ChapterUpdateCallback(this, 1), 7)))
    }

    /**
     * The location label follows fromButton, and the kind label is one value for the type
     * "consumable" and the other for any other type.
     */
    override fun selectReadMethod(chapter: DetailedChapter, readMethod: ReadMethod, fromButton: Boolean) { if (isLoading) return; lockForDelay(); val location = if (fromButton) "表紙 - ボタン" else "表紙 - 話一覧"; val kind = if (readMethod.type == "consumable") "従量" else "トライアル"; view?.openPurchase(chapter, location, kind) }
    /**
     * Tracks nothing for an empty token; without an account userId is null and toString() sends
     * the text "null" as user_id.
     */
    override fun showToast(eventToken: String) { val userId = userManager.getAccount()?.userId; if (eventToken.isNotEmpty()) { val event = AdjustEvent(eventToken); event.addCallbackParameter("user_id", userId.toString()); Adjust.trackEvent(event); Logger.tag("Adjust-Event").d("Event: $event") } }
    /**
     * The chapter select screen opens at the selected chapter's number, or -1 when none is
     * selected.
     */
    override fun hideChapterList() { if (isLoading) return; lockForDelay(); view?.showChapterSelect(story, selectedChapter?.number ?: -1) }
    /**
     * After the marker is synced, a story with branches and no branch history opens the branch
     * list behind the tap guard; every other case opens the ticket dialog at the marker, without
     * the guard.
     */
    override fun hideRetry() { syncStoryMarker(); if (story.branches.isNotEmpty()) { if (story.branchHistory.isNullOrEmpty()) { if (isLoading) return; lockForDelay(); isBonusButton = true; view?.showBranchList(story, true) } else showTicketDialog(story.marker.chapterId, story.marker.chapterUuid, true) } else showTicketDialog(story.marker.chapterId, story.marker.chapterUuid, true) }
    /**
     * A random id from 1 to 10000 is stored before the video screen opens with it, so handleEvent
     * reacts only to reward events carrying that id.
     */
    override fun showCoverDialog() { if (isLoading) return; lockForDelay(); val id = (1..10000).random(); pendingRequestId = id; view?.showVideoReward(id) }
    /**
     * Null variables become an empty list, fetch chooses fetchGroupVariables over
     * loadGroupVariables, and a null story throws NullPointerException at story!!; reload goes to
     * the result handler.
     */
    override fun showStoryDetail(fetch: Boolean, reload: Boolean, story: Story?, variables: ArrayList<VariableDTO>?) { val body = GroupListVariableDTO(variables ?: arrayListOf()); val single = if (fetch) repository.fetchGroupVariables(story!!, body) else repository.loadGroupVariables(story!!, body); disposables.add(single.subscribeResult(StoryResultHandler(this, story, reload, 0))) }
    override fun showStoryInfo(story: Story?) { if (isLoading) return; lockForDelay(); view?.openStoryInfo(story) }
    /**
     * Nothing happens and nothing locks when there are no related stories, because the guard is
     * checked inside that test.
     */
    override fun showFooter() { if (story.relatedStories.size > 0) { if (isLoading) return; lockForDelay(); view?.openRelatedStories(story) } }
    /**
     * Uses isCheering as its own guard, not isLoading; the one-second timer goes to callback 2
     * while the chapter badge loads and its result goes to StoryActionCallback 3.
     */
    override fun showPaywall() { if (isCheering) return; isCheering = true; disposables.add(Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ForwardingConsumer(JalleTorPresenterCallbacks(this, 2), 11))); view?.showLoading(); repository.getChapterBadge(story.uuid).subscribeResult(StoryActionCallback(this, 3)).addTo(disposables) }
    /**
     * The tap is tracked before opening; isBannerCCI decides between the CCI screen, which also
     * receives the story, and the plain banner.
     */
    override fun showSortDialog() { if (isLoading) return; lockForDelay(); AnalyticsHolder.trackBannerTap(story); if (story.banner.isBannerCCI()) { view?.openBannerCci(story.banner, story) } else { view?.openBanner(story.banner) } }
    /**
     * Lock and unlimited flags default to false without an account; the banner impression is
     * tracked only when the banner id is not empty.
     */
    override fun showChapterInfo() { view?.bindStory(story, userManager.getAccount()?.isLocked ?: false, userManager.getAccount()?.isUnlimited ?: false); view?.bindAgeVerification(story.isAdult, userManager.isAgeVerified()); view?.showLoading(); view?.showStoryDetails(story); if (story.banner.id.isNotEmpty()) AnalyticsHolder.trackBannerImpression(story) }
    /**
     * The order matters: chapters are stored before syncStoryMarker may fall back to the first one
     * and before updateStartButton reads them, and the summary is requested for the marker uuid
     * that the sync may just have filled.
     */
    override fun showChapterItems(chapterList: List<ChapterListItem>?) { Logger.d("getChapterList - id ${story.id}"); Logger.d("getChapterList - uuid ${story.uuid}"); chapters = chapterList ?: emptyList(); syncStoryMarker(); updateStartButton(); repository.getChapterSummary(story.marker.chapterUuid).subscribeResult(ChapterUuidCallback(this, 5)).addTo(disposables) }
    /**
     * A null param is replaced by a default TrackingStoryCoverParam.
     */
    override fun trackCoverView(param: TrackingStoryCoverParam?) { AnalyticsHolder.setCurrentScreen("story_cover_screen"); AnalyticsHolder.trackStoryCover(story.id, param ?: TrackingStoryCoverParam()) }
    /**
     * Without an account an empty referral code is passed.
     */
    override fun shareStory() { view?.shareInvite(userManager.getAccount()?.referralCode ?: "") }
    /**
     * fromButton is recorded for showRental's label, then the summary is fetched by uuid and the
     * result goes to ChapterUuidCallback 2.
     */
    override fun showTicketDialog(chapterId: Int, chapterUuid: String, fromButton: Boolean) { isBonusButton = fromButton; view?.showLoading(); disposables.add(repository.getChapterSummary(chapterUuid).subscribeResult(ChapterUuidCallback(this, 2))) }
    /**
     * A null url becomes an empty string and a null image becomes
     * StoryMapper.defaultAnimationCoverImage.
     */
    override fun showCoverImage(coverUrl: String?, image: AnimationCoverImage?) { if (isLoading) return; lockForDelay(); view?.displayCoverImage(coverUrl ?: "", image ?: StoryMapper.defaultAnimationCoverImage) }
    override fun showLikeCount() { if (isLoading) return; lockForDelay(); view?.showStoryLikes(story) }
    /**
     * Stores an id from elsewhere so later reward events with it pass the check in handleEvent.
     */
    override fun showUnreadCount(requestId: Int) { pendingRequestId = requestId }
    /**
     * Does what reloadChapters does, except that it clears the read history instead of badges.
     */
    override fun finishScreenCleanup() { timerDisposable?.dispose(); timerActive = false; userManager.clearReadHistory(); updateRewardState() }
    /**
     * Expects a list whose item 0 is a Story or null and item 1 is a DetailedChapter or null; the
     * story is replaced and rebound only when its id differs, a non-null chapter then goes through
     * showChapterDetail, and data that is not a List is ignored once the guard is set.
     */
    override fun showFailure(data: Any?) { if (isLoading) return; lockForDelay(); if (data is List<*>) { val profileStory = data[0] as Story?; if (profileStory != null) { if (story.id != profileStory.id) { story = profileStory; Logger.d("set ${profileStory.marker}"); view?.bindStory(profileStory, userManager.getAccount()?.isLocked ?: false, userManager.getAccount()?.isUnlimited ?: false); Logger.d("showStory ${profileStory.marker}") } }; val ch = data[1] as DetailedChapter?; if (ch != null) { showChapterDetail(ch) } } }
    /**
     * Sets isLoading without scheduling the one-second timer; the add_mylist event is skipped for
     * story id -1, and the state request for the story id is sent with true.
     */
    override fun showSearch() { if (story.isInMyList) { view?.showAlreadyInMyList() } else { if (isLoading) return; isLoading = true; val storyId = story.id; if (storyId != -1) { val params = Bundle(); params.putInt("story_id", storyId); params.putString("location", "表紙"); AnalyticsHolder.firebaseAnalytics.logEvent("add_mylist", params); Logger.tag("Firebase-Event").d("Event: add_mylist </br> +++++ Extra data: $params") }; disposables.add(repository.getStoryState(story.id, true).subscribeResult(ChapterSelectCallback(this, 1))) } }
    /** The story leaves the reader's My List (DELETE favorite); JalleTorPresenterActions 5 unmarks it on the cover. */
    fun removeFromMyList() { repository.deleteStoryProgress(story.id).subscribeResult(JalleTorPresenterActions(this, 6)).addTo(disposables) }

    override fun onCloseClicked() {
        // Closing also goes through the tap guard, so a second close within the lock is dropped.
        if (isLoading) return
        lockForDelay()
        view?.close()
    }

    override fun updateRewardState() {
        // In debug mode an adult story shows the banner and returns without touching availability;
        // every other case hides the banner and sets availability from the terms acceptance.
        if (userManager.isDebugMode()) {
            if (story.isAdult) {
                view?.showRewardBanner(true)
                return
            }
        }
        view?.showRewardBanner(false)
        view?.setRewardAvailable(userManager.isTermsAccepted())
    }

    fun syncStoryMarker() {
        // Runs only when the marker has no chapter uuid; it then points at the first chapter, and
        // with no chapters the marker is left unchanged.
        if (story.marker.chapterUuid.length == 0) {
            val marker = chapters.firstOrNull()
            if (marker != null) {
                story.updateMarker(StoryMarker(marker.id, "", 0, marker.uuid, 1))
            }
        }
        Logger.d(story.marker.toString())
    }

    fun updateStartButton() {
        val currentView = view
        if (currentView != null) {
            // A story with read history shows continue_reading; otherwise a free first chapter
            // shows free_reading for a signed-in account that is not unlimited and start_reading
            // for everyone else, and a paid or missing first chapter shows start_reading.
            val resId: Int = if (story.hasReadHistory) {
                R.string.continue_reading
            } else {
                val first = chapters.firstOrNull()
                if (first != null && first.isFree) {
                    val profile = userManager.getAccount()
                    if (profile == null || profile.isUnlimited) R.string.start_reading else R.string.free_reading
                } else {
                    R.string.start_reading
                }
            }
            currentView.setReadButtonText(resId, story.marker.chapterTitle)
        }
    }

    /**
     * True only for a signed-in unlimited account; unlockNextChapter returns early in that case.
     */
    fun isFreeReading(): Boolean {
        val profile = userManager.getAccount()
        return profile != null && profile.isUnlimited
    }

    fun reloadStory() {
        // Saves the current story, including a moved marker, and routes the result to callback 0.
        repository.updateStory(story).subscribeResult(JalleTorPresenterCallbacks(this, 0)).addTo(disposables)
    }

    override fun handleEvent(eventType: Int, data: Any?) {
        // Event types not listed here are ignored.
        when (eventType) {
            0 -> {
                reloadStory()
                // Data is read as a list whose first item may be a UserProfile; the story is
                // reloaded in every case, and the premium notice appears only for an unlimited
                // profile.
                val currentProfile = (data as? List<*>)?.firstOrNull() as? UserProfile
                if (currentProfile != null && currentProfile.isUnlimited) {
                    view?.onPremiumActivated()
                }
            }
            3 -> {
                // Expects the story id then the in-my-list flag; the update applies only when the
                // id matches the current story.
                val values = data as? List<*>
                if (values != null) {
                    val storyId = values[0] as? Int ?: -1
                    val inMyList = values[1] as? Boolean ?: false
                    if (story.id == storyId) {
                        story.isInMyList = inMyList
                        view?.setInMyList(inMyList)
                    }
                }
            }
            24 -> {
                view?.bindAgeVerification(story.isAdult, userManager.isAgeVerified())
            }
            34 -> {
                val rewardEvent = data as? VideoRewardActivity.RewardEventData
                if (rewardEvent != null) {
                    val type = rewardEvent.screenCode
                    // Only screen codes 5 and 8 with the stored request id pass; 5 drives the
                    // reward video callbacks and 8 the bonus video callbacks, and an unknown
                    // status counts as an error.
                    if ((type == 5 || type == 8) && pendingRequestId == rewardEvent.requestId) {
                        val status = rewardEvent.status
                        val extras = rewardEvent.extras
                        if (type == 5) {
                            when (status) {
                                "time_out" -> view?.onRewardVideoTimeout()
                                "prepare" -> view?.onRewardVideoPrepare()
                                "play" -> view?.onRewardVideoPlay()
                                "close" -> view?.onRewardVideoClose()
                                "watched" -> view?.onRewardVideoWatched()
                                else -> view?.onRewardVideoError()
                            }
                        } else {
                            when (status) {
                                "time_out" -> view?.onBonusVideoTimeout()
                                "prepare" -> view?.onBonusVideoPrepare()
                                "play" -> view?.onBonusVideoPlay()
                                "close" -> view?.onBonusVideoClose()
                                "watched" -> view?.onBonusVideoWatched()
                                "got_bonus" -> {
                                    // Without a Bonus under key_bonus_reward nothing is shown;
                                    // with one, the first and second texts of the pair from
                                    // getBonusMessage are shown.
                                    val bonus = extras?.getParcelable<Bonus>("key_bonus_reward")
                                    if (bonus != null) {
                                        val texts = DispatcherHolder.getBonusMessage(context, bonus)
                                        view?.showBonusReward(texts.first, texts.second)
                                    }
                                }
                                else -> view?.onBonusVideoError()
                            }
                        }
                    }
                }
            }
            47 -> {
                val chapterEvent = data as? DetailedChapterMessage
                // Only action 5 opens the chapter, with an empty question uuid and the reader not
                // skipped.
                if (chapterEvent != null && chapterEvent.action == 5) {
                    view?.hideDialog()
                    openChapter(chapterEvent.chapter, "", false)
                }
            }
        }
    }

    override fun loadStoryStatus() {
        if (isLoading) return
        // Like showSearch, sets the guard without the one-second timer; the overview result goes
        // to ChapterUuidCallback 6.
        isLoading = true
        disposables.add(repository.getStoryOverview(story.id).subscribeResult(ChapterUuidCallback(this, 6)))
    }

    override fun unlockNextChapter() {
        if (isFreeReading()) return
        view?.hideDialog()
        view?.showLoading()
        // Sends -1 as the id when no chapter was stored by openChapter.
        repository.unlockChapter(ChapterIdDTO(nextChapter?.id ?: -1)).subscribeResult(ChapterUuidCallback(this, 0)).addTo(disposables)
    }

    override fun purchaseChapter(chapter: DetailedChapter) {
        view?.hideDialog()
        view?.showLoading()
        // The lock is requested with false, and the result goes to StoryActionCallback 6.
        repository.getChapterLock(chapter.id, false).subscribeResult(StoryActionCallback(this, 6)).addTo(disposables)
    }

    override fun syncStory() {
        // The same save as reloadStory, but the result goes to ChapterUuidCallback 1.
        repository.updateStory(story).subscribeResult(ChapterUuidCallback(this, 1)).addTo(disposables)
    }

    override fun requestReview() {
        // canRequestReview is answered by the delegated ReviewPresenter; the event is logged only
        // when the prompt is shown.
        if (canRequestReview()) {
            AnalyticsHolder.firebaseAnalytics.logEvent("review_request_appeared", null)
            Logger.tag("Firebase-Event").d("Event: review_request_appeared </br> +++++ Extra data: null")
            view?.showReviewRequest()
        }
    }

    override fun openChapterDetail(chapter: DetailedChapter, questionUuid: String, skipReader: Boolean) {
        // Moves the marker to this chapter and saves the story first; the reader opens only when
        // skipReader is false, the chapter reader opens in every case, and event 29 then carries
        // the story id and uuid.
        showChapterDetail(chapter)
        if (!skipReader) {
            view?.openReader(story, chapter.id, chapter.uuid)
        }
        view?.openChapterReader(story, chapter, questionUuid)
        val storyId = story.id
        val uuid = story.uuid
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.post(EventMessage(29, listOf(storyId, uuid)))
    }

    override fun openChapter(chapter: DetailedChapter, questionUuid: String, skipReader: Boolean) {
        // The chapter is remembered for onBackPressed and unlockNextChapter; one with null or
        // empty balloons needs the chapter detail first, and the account read now is handed to
        // that callback.
        nextChapter = chapter
        val profile = userManager.getAccount()
        if (chapter.balloons.isNullOrEmpty()) {
            repository.getChapterDetail(story.uuid).subscribeResult(OpenChapterCallback(this, profile, chapter, 1)).addTo(disposables)
        } else {
            view?.hideLoading()
            openChapterDetail(chapter, questionUuid, skipReader)
        }
    }

    override fun logCheerTapped() {
        AnalyticsHolder.firebaseAnalytics.logEvent("review_cheer_tapped", null)
        Logger.tag("Firebase-Event").d("Event: review_cheer_tapped </br> +++++ Extra data: null")
        view?.openReviewCheer()
    }

    override fun hideSortDialog() {
        view?.showLoading()
        userManager.fetchCurrentUser().subscribeResult(StoryUpdateCallback(this, 0)).addTo(disposables)
    }

    override fun startReview() {
        requestReview()
    }

    /**
     * Received data is ignored.
     */
    override fun onDataReceived(data: Any?) {}

    override fun openChapter(chapter: DetailedChapter, readMethod: ReadMethod, isFromPopup: Boolean) {
        // isFromPopup takes the place of fromButton, so it picks the location label.
        selectReadMethod(chapter, readMethod, isFromPopup)
    }

    override fun openNovel(chapter: DetailedChapter, text: String, isReadOnly: Boolean) {
        // text becomes the question uuid and isReadOnly becomes skipReader.
        openChapter(chapter, text, isReadOnly)
    }

    override fun showPreRead(chapter: DetailedChapter) {
        openChapter(chapter, "", false)
    }

    override fun showStory(story: Story) {
        // Binding comes first because showChapterInfo reads the new story.
        bindStory(story)
        showChapterInfo()
    }

    override fun showResult(result: Any) {
        // Same handling as showFailure, including the tap guard.
        showFailure(result)
    }

    override fun scrollToChapter(position: Int) {
        view?.showChapterSelect(story, position)
    }

    override fun refreshChapterList() {
        view?.showChapterListScreen(selectedChapter)
    }

    override fun showChapterSummary(chapter: DetailedChapter) {
        showChapterHeader(chapter)
    }

    override fun showJalleTor() {
        view?.showBranchList(story, false)
    }

    override fun showCover() {
        view?.showContent()
    }

    override fun showRetry() {
        view?.showConnectionError()
    }

    override fun showNetworkError() {
        view?.showNetworkError()
    }

    override fun showMessage(message: String) {
        view?.showMessage(message)
    }

    override fun showLoading() {
        view?.showLoading()
    }

    override fun hideLoading() {
        view?.hideLoading()
    }

    /**
     * hideCover, hideCoverDialog, hideJalleTor and hideComments all just hide the dialog.
     */
    override fun hideCover() {
        view?.hideDialog()
    }

    override fun hideCoverDialog() {
        view?.hideDialog()
    }

    override fun hideJalleTor() {
        view?.hideDialog()
    }

    override fun hideComments() {
        view?.hideDialog()
    }

    override fun finishScreen() {
        view?.close()
    }

    override fun showChapterLock(chapter: DetailedChapter) {
        openChapter(chapter, "", false)
    }

    override fun showChapter(chapter: DetailedChapter) {
        showChapterDetail(chapter)
    }

    override fun refreshChapters(items: List<Parcelable?>) {
        // The list goes to showFailure, which reads item 0 as a Story and item 1 as a
        // DetailedChapter.
        showFailure(items)
    }

    // The presenter's state and calls under the names its Java callbacks use
    /** The cover timer runs (startCoverTimer starts it once; its tick and reloadChapters end it). */
    @JvmField
    var timerRunning = false

    /** The cheer tap waits for its one-second lock (showPaywall) to pass. */
    @JvmField
    var isWaiting = false

    /** The story's end notice may still be shown; it is shown at most once per presenter. */
    @JvmField
    var active = true

    /**
     * Example: mask 2 with skipReader true calls openChapter(chapter, "", true), and mask 0 with a
     * null questionUuid also passes "".
     */
    companion object {
        /**
         * openChapter for Java callers: each argument whose bit is set in [mask] (2 questionUuid,
         * 4 skipReader) takes its default ("" and false), as in a Kotlin call that leaves it out.
         */
        @JvmStatic
        fun `openChapter$default`(presenter: StoryCoverPresenter2, chapter: DetailedChapter, questionUuid: String?, skipReader: Boolean, mask: Int) =
            presenter.openChapter(chapter, if (mask and 2 != 0) "" else questionUuid ?: "", if (mask and 4 != 0) false else skipReader)
    }
}
