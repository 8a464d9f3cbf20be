/*
 * Presenter for a story cover screen: it keeps the shown Story and the chapter choice, turns view
 * taps and loaded data into StoryApi and AccountApi calls, and hands each result back to the view
 * on the main thread through AsyncRunner. story must be set with initStory or bindStory before
 * attachView, because attachView calls refresh, which reads it. onChapterListLoaded fills
 * chapterList and chapterListResult, which later decide the read-button text, the ticket info and
 * free-ticket claims. Opening a chapter runs loadChapter, then getChapterNote, then openChapter,
 * then a novel-chapter or question fetch, and ends in onNovelChapterLoaded, which opens the reader
 * and posts bus message 29. Most tap handlers share the isLoading guard. Every subscription joins
 * disposables, which initStory clears.
 */
package vn.braronex.app.peep.screen.story.jalletor

import android.os.Parcelable
import android.content.Context
import android.os.Bundle

import app.callbacks.AppSettings

import app.peep.mapper.DateFormatter

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import app.remote.api.StoryApi
import app.remote.api.AccountApi
import io.reactivex.disposables.CompositeDisposable

import app.mvp.BasePresenter

import app.util.AsyncRunner
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.DispatcherHolder

import java.util.concurrent.TimeUnit

import jp.peep.app.R

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import cover.BranchCoverView as JalleTorView

import logging.Logger

import app.AppContainer

import app.model.UserProfile
import app.model.ReadMethod
import app.model.ChapterItem

import vn.braronex.app.peep.api.dto.GroupListVariableDTO
import vn.braronex.app.peep.api.dto.VariableDTO
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryMarker
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.screen.toppage.TopPageItem
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity

import app.peep.mapper2.StoryMapper
import app.story.reader.ShareLinkAction

import app.event.EventMessage
import app.event.EventBusHolder

import app.review.ReviewManagerWrapper
import app.review.ReviewPresenter

/**
 * reviewManager defaults to a ReviewManagerWrapper over AppSettings(context), and every
 * ReviewPresenter call on this class is forwarded to it. Many overrides further down only forward
 * to another method of this class under a different name.
 */
class StoryCoverPresenter(context: Context, private val reviewManager: ReviewPresenter = ReviewManagerWrapper(AppSettings(context))) : BasePresenter<JalleTorView>(context), JalleTorPresenter, ReviewPresenter {

    private val api: StoryApi = AppContainer.getStoryApi()
    private val accountApi: AccountApi = AppContainer.getAccountApi()

    /**
     * The JvmName gives Java callers storyRef accessors. As a lateinit property, reading it before
     * initStory or bindStory throws UninitializedPropertyAccessException, and attachView, refresh
     * and most handlers read it.
     */
    @get:JvmName("storyRef")
    @set:JvmName("storyRef")
    lateinit var story: Story
    /**
     * This is the chapter last passed to openChapter or showRental. reload, selectChoice,
     * loadRelatedContent and canSelectChoice take its uuid, and they fall back to "" when it is
     * null.
     */
    @JvmField
    var selectedChapter: DetailedChapter? = null
    /**
     * Set only by setCurrentChapter. onReadClicked reopens it, and onGachaClicked sends its id and
     * uuid, or -1 and "" when it is null.
     */
    @JvmField
    var currentChapter: DetailedChapter? = null
    /**
     * loadChapter copies its fromButton flag here, and the branch-history path sets it to true.
     * purchaseChapter reads it to pick the location string passed to openCoinsOut.
     */
    @JvmField
    var isFromPopup = false
    /**
     * Replaced by onChapterListLoaded. ensureStoryMarker and updateReadingButton read only its
     * first item, and an empty list makes both use their fallbacks.
     */
    @JvmField
    var chapterList: List<ChapterListItem> = emptyList()
    /**
     * Ticket info from onChapterListLoaded. While it is null, showChapterInfo does nothing,
     * onTabSelected leaves ticket visibility alone, and onNovelChapterLoaded never claims a free
     * ticket.
     */
    @JvmField
    var chapterListResult: ChapterItem? = null
    /**
     * This stays -1 until setRequestCode or onRewardVideoClicked sets it. onEvent type 34 handles
     * a reward result only when the event tag equals this value.
     */
    private var requestCode = -1
    /**
     * This lets showPremiumPopupIfNeeded show the gift dialog at most once per presenter instance.
     */
    private var shouldShowPopup = true
    @JvmField
    var timerDisposable: Disposable? = null
    /**
     * This is a view onto the public timerRunning field, so Java code that sets timerRunning also
     * changes what startTimer sees.
     */
    private var timerActive: Boolean
        get() = timerRunning
        set(value) { timerRunning = value }

    /**
     * sendRequest has its own guard, separate from isLoading, and its own one-second timer clears
     * it.
     */
    @JvmField
    var isRequestSent = false
    /**
     * Shared tap lock. markLoading's timer releases it, and so do initStory and the success
     * callbacks of onShareClicked, claimFreeTicket and onAddToMyListClicked.
     */
    @JvmField
    var isLoading = false

    /** Set while the reward video opened from the ad dialog plays. */
    private var isWatchingVideoAd = false

    /**
     * refresh runs at once, so the view is bound with the current story as soon as it attaches.
     */
    override fun attachView(view: JalleTorView) {
        this.view = view
        refresh()
    }

    /**
     * The order matters here: chapterList is set before ensureStoryMarker, which reads its first
     * item, and chapterListResult is set before updateReadingButton and showChapterInfo. The
     * closing getChapterNote goes through setCurrentChapter, and a non-null note then also reloads
     * the story detail.
     */
    override fun onChapterListLoaded(chapterList: List<ChapterListItem>, ticketInfo: ChapterItem?) {
        this.chapterList = chapterList
        ensureStoryMarker()
        chapterListResult = ticketInfo
        updateReadingButton()
        view?.setAdVisible(accountApi.getAccount()?.isLocked != true)
        showChapterInfo()
        AsyncRunner.subscribe(
            AsyncRunner.observeMain(api.getChapterNote(story.marker.chapterUuid)) {
                setCurrentChapter(it)
            },
            disposables
        )
    }

    // Blocks repeated taps until the timer releases the lock again.
    private fun markLoading() {
        // Observable.timer emits once after 1000 ms, so the lock lasts about a second. Because the
        // timer sits in disposables, clearing disposables cancels it, and that is why initStory
        // resets isLoading itself.
        isLoading = true
        disposables.add(
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isLoading = false
                })
        )
    }

    /**
     * This only runs when the marker has no chapter uuid. It then points the marker at the first
     * list item: an item with id 12 and uuid "a" gives StoryMarker(12, "", 0, "a", 1). With an
     * empty list, the marker is left as it is.
     */
    fun ensureStoryMarker() {
        if (story.marker.chapterUuid.isEmpty()) {
            chapterList.firstOrNull()?.let {
                story.updateMarker(StoryMarker(it.id, "", 0, it.uuid, 1))
            }
        }
        Logger.debug(story.marker.toString())
    }

    /**
     * Repeated calls return while the flag is set. The timer fires a single updateTimerState one
     * second later and does not repeat. timerActive stays true until stopTimer or resetTimer.
     */
    override fun startTimer() {
        if (timerActive) return
        timerActive = true
        val disposable =
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateTimerState()
                })
        timerDisposable = disposable
        disposables.add(disposable)
    }

    /**
     * This disposes the pending timer before clearing the flag, so no late tick runs after the
     * stop. It also clears the account badges and refreshes the timer view right away.
     */
    override fun stopTimer() {
        timerDisposable?.dispose()
        timerActive = false
        accountApi.clearBadges()
        updateTimerState()
    }

    /**
     * Same as stopTimer, except that it clears the account's read history instead of its badges.
     */
    override fun resetTimer() {
        timerDisposable?.dispose()
        timerActive = false
        accountApi.clearReadHistory()
        updateTimerState()
    }

    override fun setRequestCode(code: Int) {
        requestCode = code
    }

    override fun onCoverImageClicked(url: String?, image: AnimationCoverImage?) {
        if (isLoading) return
        markLoading()
        // A null url becomes "" and a null image becomes StoryMapper's default, so the dialog
        // always gets non-null arguments.
        view?.showAnimationCoverDialog(url ?: "", image ?: StoryMapper.defaultAnimationCoverImage)
    }

    /**
     * Reports false when there is no account, because null == true is false.
     */
    override fun isAccountLocked(): Boolean = accountApi.getAccount()?.isLocked == true

    /**
     * All three conditions must hold: the one-shot flag, gacha info being enabled, and an account
     * that is not locked. The flag is cleared before the dialog shows, so later calls skip it.
     */
    override fun showPremiumPopupIfNeeded() {
        if (shouldShowPopup && story.gachaInfo.isEnabled && !isAccountLocked()) {
            shouldShowPopup = false
            view?.showGiftDialog()
        }
    }

    /**
     * This returns early without ticket info or when the account is locked. Otherwise it shows
     * pushAvailable as the chapter number, plus the gift ticket count, the parsed availableAt date
     * and the recovery minutes.
     */
    private fun showChapterInfo() {
        chapterListResult ?: return
        if (accountApi.getAccount()?.isLocked == true) return
        view?.setChapterNumber(chapterListResult!!.pushAvailable)
        view?.updateRestoreInfo(
            story.giftTicketCount,
            DateFormatter.parse(chapterListResult!!.availableAt),
            chapterListResult!!.recoveryPeriodMinutes
        )
    }

    /**
     * It takes the lock even when currentChapter is null, in which case nothing is loaded. The
     * true argument reaches loadChapter as fromButton.
     */
    override fun onReadClicked() {
        if (isLoading) return
        markLoading()
        currentChapter?.let { loadChapter(it.id, it.uuid, true) }
    }

    /**
     * This logs only for a signed-in account that is not locked. The genre value is
     * TopPageItem.Novel or TopPageItem.Manga, depending on story.isNovel.
     */
    override fun trackBonusIconAppeared() {
        val account = accountApi.getAccount()
        if (account != null && !account.isLocked) {
            val topPageItem = if (story.isNovel) TopPageItem.Novel else TopPageItem.Manga
            val bundle = Bundle().apply {
                putInt("story_id", story.id)
                putString("story_uuid", story.uuid)
            }
            bundle.putString("genre", topPageItem.value)
            AnalyticsHolder.firebaseAnalytics.logEvent("story_cover_bonus_icon_appeared", bundle)
            Logger.tag("Firebase-Event").log("Event: story_cover_bonus_icon_appeared </br> +++++ Extra data: $bundle")
        }
    }

    /**
     * It uses the story passed in, not the story field, for the thumbnail list.
     */
    override fun onStoryInfoClicked(story: Story) {
        if (isLoading) return
        markLoading()
        view?.openThumbnailList(story.uuid, story.id)
    }

    /**
     * Settings and yen status are zipped into one Single. A failed yen status is replaced by
     * StoryMapper.defaultYenStatus through onErrorReturn, so that source alone cannot fail the
     * zip. The callback only refreshes the timer state.
     */
    override fun reload() {
        val settings = accountApi.fetchSettingsGroup()
        val bonus = api.getYenStatus(story.id).onErrorReturn { StoryMapper.defaultYenStatus }
        AsyncRunner.subscribe(
            AsyncRunner.observeMain(Single.zip(settings, bonus) { a, b -> Pair(a, b) }) {
                updateTimerState()
            },
            disposables
        )
        // When a chapter is selected, it is fetched again by slug and reopened with keepPosition
        // true, so the view does not open the chapter page again.
        val chapter = selectedChapter
        if (chapter != null) {
            AsyncRunner.subscribe(
                AsyncRunner.observeMain(api.getNovelChapterBySlug(chapter.uuid)) { novelChapter ->
                    onNovelChapterLoaded(selectedChapter, novelChapter, "", true)
                },
                disposables
            )
        }
    }

    /**
     * A payment-required account on a wait-free story shows the restore info. In every other case,
     * including no account at all, the restore info is hidden and the timer text comes from
     * getBonus2, which passes null when there is no bonus.
     */
    override fun updateTimerState() {
        if (accountApi.getAccount()?.isPaymentRequired == true && story.isWaitFree) {
            view?.setRestoreInfoVisible(true)
        } else {
            view?.setRestoreInfoVisible(false)
            view?.setTimerText(accountApi.getBonus2()?.recoveryFrequencyText)
        }
    }

    /**
     * The analytics event is logged before the dialog shows, and only when reviewManager allows a
     * review request.
     */
    override fun requestReviewIfNeeded() {
        if (canRequestReview()) {
            AnalyticsHolder.firebaseAnalytics.logEvent("review_request_appeared", null)
            Logger.tag("Firebase-Event").log("Event: review_request_appeared </br> +++++ Extra data: null")
            view?.showReviewDialog()
        }
    }

    /**
     * Locked accounts get nothing. Without a selected chapter, related content is requested for
     * the uuid "".
     */
    override fun loadRelatedContent() {
        if (accountApi.getAccount()?.isLocked == true) return
        view?.hideLoading()
        view?.showLoading()
        val chapterUUID = selectedChapter?.uuid ?: ""
        AsyncRunner.subscribe(AsyncRunner.observeMain(api.getUserRelatedContent(chapterUUID)) {
            view?.showRelatedContent(it)
        }, disposables)
    }

    /**
     * The lock taken here has no timer. Only the success callback releases it, by which point the
     * tag text has been shared.
     */
    override fun onShareClicked() {
        if (isLoading) return
        isLoading = true
        val disposable = AsyncRunner.observeMain(api.fetchStoryTags(story.id)) {
            isLoading = false
            view?.shareStory(it.text)
        }
        disposables.add(disposable)
    }

    /**
     * The chapter is opened only after the access call succeeds, and openChapter then records it
     * as selectedChapter.
     */
    override fun requestChapterAccess(chapter: DetailedChapter, isMail: Boolean) {
        view?.hideLoading()
        view?.showLoading()
        AsyncRunner.subscribe(AsyncRunner.observeMain(api.getChapterAccess(chapter.uuid, isMail)) {
            openChapter(chapter)
        }, disposables)
    }

    /**
     * Banners for which isBannerCCI is true open in a web view together with the story. All others
     * go to openBanner.
     */
    override fun onBannerClicked() {
        if (isLoading) return
        markLoading()
        AnalyticsHolder.trackBannerClicked(story)
        if (story.banner.isBannerCCI()) {
            view?.openBannerWebView(story.banner, story)
        } else {
            view?.openBanner(story.banner)
        }
    }

    /**
     * Without a view, nothing happens. Read history gives continue_reading. Without it, a free
     * first chapter and an account that is not locked give free_reading, and everything else gives
     * start_reading. For example, no history, a free first chapter and a locked account give
     * start_reading.
     */
    fun updateReadingButton() {
        val v = view ?: return
        val s: Int
        if (story.hasReadHistory) {
            s = R.string.continue_reading
        } else {
            val firstChapter = chapterList.firstOrNull()
            s = if (firstChapter != null && firstChapter.isFree) {
                val account = accountApi.getAccount()
                if (account != null && !account.isLocked) {
                    R.string.free_reading
                } else {
                    R.string.start_reading
                }
            } else {
                R.string.start_reading
            }
        }
        v.setReadButtonText(s)
    }

    /**
     * Both the loading view and the request start only when the guard was clear.
     */
    override fun sendRequest() {
        if (isRequestSent) return
        isRequestSent = true
        disposables.add(
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isRequestSent = false
                })
        )
        view?.showLoading()
        AsyncRunner.subscribe(AsyncRunner.observeMain(api.getChapterUpdate(story.id)) {
            view?.showRequestSent(it)
        }, disposables)
    }

    /**
     * The loaded status result is not used to choose anything: the chapter opens once the call
     * succeeds.
     */
    override fun checkChapterUpdate(chapter: DetailedChapter) {
        if (isLoading) return
        markLoading()
        view?.showLoading()
        AsyncRunner.subscribe(AsyncRunner.observeMain(api.getChapterStatusByKey(chapter.uuid)) {
            openChapter(chapter)
        }, disposables)
    }

    /**
     * Premium reading shows only when the chapter's end card has the ending string "true" and the
     * story has a gacha id. This method is also the first step of onNovelChapterLoaded.
     */
    override fun setCurrentChapter(chapter: DetailedChapter?) {
        currentChapter = chapter
        view?.setReadPremiumVisible(chapter?.endCard?.ending == "true" && story.gachaId.isNotEmpty())
        // A null chapter hands the marker's stored id and uuid to the view. A non-null chapter is
        // written into the marker before the story detail is requested.
        if (chapter == null) {
            view?.openChapter(story, story.marker.chapterId, story.marker.chapterUuid)
        } else {
            story.marker.chapterId = chapter.id
            story.marker.chapterUuid = chapter.uuid
            loadStoryDetail()
        }
    }

    private fun loadStoryDetail() {
        AsyncRunner.subscribe(
            AsyncRunner.observeMain(api.updateStory(story)) {
                // The result is ignored, and the current story is shown (not loaded again: its
                // chapter list would come back here through setCurrentChapter).
                view?.bindStory(story, accountApi.getAccount()?.isDiscounted ?: false, accountApi.getAccount()?.isLocked == true)
            },
            disposables
        )
    }

    /**
     * The review-done flag is set to the opposite of isSyncEnabled. The bus holder is created and
     * stored on first use, and message 24 comes back through onEvent to update the charge alert
     * button.
     */
    override fun toggleTermsAccepted() {
        if (accountApi.isSyncEnabled()) {
            accountApi.setReviewDone(false)
        } else {
            accountApi.setReviewDone(true)
        }
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.post(EventMessage(24, null))
    }

    /**
     * The last argument is a fixed location label. The gacha page URL is built from the story's
     * gachaId.
     */
    override fun onGachaClicked() {
        if (isLoading) return
        markLoading()
        AnalyticsHolder.trackGachaClicked(story, currentChapter?.id ?: -1, currentChapter?.uuid ?: "", "表紙")
        view?.openGachaWeb(AppUtils.buildUrl(context, "https://pages.example/story/gacha", story.gachaId), story)
    }

    /**
     * The result goes through onStoryDetailLoaded, which drops it while isLoading is set.
     */
    override fun refreshStory() {
        AsyncRunner.subscribe(
            AsyncRunner.observeMain(api.updateStory(story)) {
                onStoryDetailLoaded(it)
            },
            disposables
        )
    }

    override fun loadProfileSettings() {
        view?.showLoading()
        AsyncRunner.subscribe(
            AsyncRunner.observeMain(accountApi.getProfileSettings()) {
                view?.showProfileSettings(it)
            },
            disposables
        )
    }

    /**
     * The question's id is passed as the questionUuid for openChapter, and keepPosition is false.
     */
    override fun onQuestionSelected(question: Question, chapterUuid: String) {
        if (isLoading) return
        markLoading()
        view?.showLoading()
        AsyncRunner.subscribe(
            AsyncRunner.observeMain(api.getChapterNote(chapterUuid)) { chapter ->
                openChapter(chapter, false, question.id)
            },
            disposables
        )
    }

    /**
     * The route result opens with keepPosition true, so only the reading view is updated.
     */
    override fun selectChoice(choice: Choice, position: Int, questionUuid: String) {
        view?.hideRetry()
        AsyncRunner.subscribe(
            AsyncRunner.observeMain(api.getRouteInfo(selectedChapter?.uuid ?: "", choice.id, position)) { novelChapter ->
                onNovelChapterLoaded(selectedChapter, novelChapter.novelChapter, questionUuid, true)
            },
            disposables
        )
    }

    /**
     * A locked account may always choose, with no cost check. Without an account the wallet counts
     * as 0, so any choice that costs stars is refused.
     */
    override fun canSelectChoice(question: Question, choice: Choice, fromList: Boolean): Boolean {
        val account = accountApi.getAccount()
        if (account != null && account.isLocked) return true
        val wallet = account?.profile?.totalStars() ?: 0
        // The cost is cost plus secondaryCost. For example, 3 + 2 = 5 against a wallet of 4 is
        // refused, and openCoinsOut receives 5.
        val choiceStars = choice.cost + 0 + choice.secondaryCost
        var reason = ""
        var location = ""
        val canSelect = if (choiceStars > wallet) {
            reason = "star不足"
            location = "表紙 - 話一覧"
            false
        } else {
            true
        }

        if (!canSelect) {
            view?.openCoinsOut(story, selectedChapter, location, choiceStars, reason)
        }
        return canSelect
    }

    /**
     * The location parameter takes one of two fixed labels, chosen by isHalfModal.
     */
    override fun trackGetReward(isHalfModal: Boolean) {
        val bundle = Bundle().apply {
            putString("location", if (isHalfModal) "ハーフモーダル" else "表紙")
        }
        AnalyticsHolder.firebaseAnalytics.logEvent("get_reward", bundle)
        Logger.tag("Firebase-Event").log("Event: get_reward </br> +++++ Extra data: $bundle")
    }

    override fun saveVariables(isNew: Boolean, showResult: Boolean, story: Story, list: ArrayList<VariableDTO>) {
        val dto = GroupListVariableDTO(list)
        // isNew selects fetchGroupVariables, otherwise loadGroupVariables is used. Either way the
        // view gets showResult, the story and the response.
        val disposable = AsyncRunner.observeMain(if (isNew) api.fetchGroupVariables(story, dto) else api.loadGroupVariables(story, dto)) {
            view?.onVariablesSaved(showResult, story, it)
        }
        disposables.add(disposable)
    }

    override fun onReviewAccepted() {
        reviewManager.requestReview()
    }

    override fun requestReview() {
        reviewManager.requestReview()
    }

    override fun canRequestReview(): Boolean = reviewManager.canRequestReview()

    /**
     * An empty token sends nothing. The user id is added as a string, or as null when there is no
     * account.
     */
    override fun trackAdjustEvent(token: String) {
        val userId = accountApi.getAccount()?.userId
        if (token.isNotEmpty()) {
            val event = AdjustEvent(token)
            event.addCallbackParameter("user_id", userId?.toString())
            Adjust.trackEvent(event)
            Logger.tag("Adjust-Event").log("Event: $event")
        }
    }

    override fun loadChapterBadge() {
        AsyncRunner.subscribe(AsyncRunner.observeMain(api.getChapterBadge(story.uuid)) {
            view?.showChapterBadge(it)
        }, disposables)
    }

    /**
     * This dispatches bus messages by type, and unknown types are ignored.
     */
    override fun onEvent(type: Int, data: Any?) {
        when (type) {
            // Type 0 reloads the story detail. It then calls onAccountUpgraded when the first list
            // element is a locked UserProfile.
            0 -> {
                loadStoryDetail()
                val first = (data as? List<*>)?.firstOrNull()
                val accountInfo = first as? UserProfile
                if (accountInfo != null && accountInfo.isLocked) {
                    view?.onAccountUpgraded()
                }
            }
            // Type 3 carries the story id first and the my-list flag second. A missing id becomes
            // -1, so [42, true] updates the buttons only when story.id is 42.
            3 -> {
                val list = data as? List<*>
                if (list != null) {
                    val storyId = list[0] as? Int ?: -1
                    val isInMyList = list[1] as? Boolean ?: false
                    val current = story
                    if (current.id == storyId) {
                        current.isInMyList = isInMyList
                        view?.updateFavoriteButtons(current)
                    }
                }
            }
            // Type 24 comes, among others, from toggleTermsAccepted.
            24 -> view?.updateChargeAlertButton(accountApi.isSyncEnabled())
            // Type 34 carries a VideoRewardActivity.RewardEventData. Any other payload is ignored.
            34 -> {
                val event = data as? VideoRewardActivity.RewardEventData
                if (event != null) {
                    val rewardType = event.screenCode
                    // Only results for the request this screen started are handled.
                    if ((rewardType == 5 || rewardType == 8) && requestCode == event.tag) {
                        val status = event.status
                        val extras = event.extras
                        // Screen code 8 goes to the bonus-video callbacks and code 5 to the plain
                        // video callbacks. Any status not listed ends in the matching failed
                        // callback.
                        if (rewardType != 5) {
                            if (rewardType == 8) {
                                when (status) {
                                    "time_out" -> view?.onBonusVideoTimeout()
                                    "prepare" -> view?.onBonusVideoPrepared()
                                    "play" -> view?.onBonusVideoPlayed()
                                    "close" -> view?.onBonusVideoClosed()
                                    "watched" -> view?.onBonusVideoWatched()
                                    "got_bonus" -> {
                                        // got_bonus without a Bonus parcel under key_bonus_reward
                                        // shows nothing.
                                        val bonus = extras?.getParcelable<Bonus>("key_bonus_reward")
                                        if (bonus != null) {
                                            val (title, message) = DispatcherHolder.getBonusMessage(context, bonus)
                                            view?.onBonusReceived(title, message)
                                        }
                                    }
                                    else -> view?.onBonusVideoFailed()
                                }
                            }
                        } else {
                            when (status) {
                                "time_out" -> view?.onVideoTimeout()
                                "prepare" -> view?.onVideoPrepared()
                                "play" -> view?.onVideoPlayed()
                                "close" -> view?.onVideoClosed()
                                "watched" -> view?.onVideoWatched()
                                else -> view?.onVideoFailed()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tab 0 is the free tab. Any other position logs the premium-tab event.
     */
    override fun onTabSelected(position: Int) {
        if (position != 0) {
            AnalyticsHolder.firebaseAnalytics.logEvent("story_cover_premium_tab_tapped", null)
            Logger.tag("Firebase-Event").log("Event: story_cover_premium_tab_tapped </br> +++++ Extra data: null")
        }
        view?.showFreeTab(position == 0)
        // Ticket info follows the tab only when ticket info has loaded and the account is not
        // locked.
        if (chapterListResult != null && accountApi.getAccount()?.isLocked != true) {
            view?.setTicketInfoVisible(position == 0)
        }
    }

    /**
     * Defaults let Kotlin callers leave out keepPosition and questionUuid. The companion's
     * $default functions give Java callers the same behaviour.
     */
    fun openChapter(chapter: DetailedChapter, keepPosition: Boolean = false, questionUuid: String = "") {
        selectedChapter = chapter
        val account = accountApi.getAccount()
        // With no questions, the novel chapter is fetched by slug, and keepPosition becomes true
        // only for a locked account.
        if (chapter.questions.isNullOrEmpty()) {
            AsyncRunner.subscribe(
                AsyncRunner.observeMain(api.getNovelChapterBySlug(chapter.uuid)) { novelChapter ->
                    onNovelChapterLoaded(chapter, novelChapter, "", account?.isLocked == true)
                },
                disposables
            )
        } else {
            // With questions, an empty questionUuid falls back to the first question's id: "" with
            // questions [q1, q2] loads q1.
            AsyncRunner.subscribe(
                AsyncRunner.observeMain(api.getChapterQuestions(questionUuid.ifEmpty { chapter.questions.first().id })) { novelChapter ->
                    onNovelChapterLoaded(chapter, novelChapter, questionUuid, keepPosition)
                },
                disposables
            )
        }
    }

    override fun loadStory(story: Story) {
        AsyncRunner.subscribe(
            AsyncRunner.observeMain(api.updateStory(story)) {
                onStoryDetailLoaded(it)
            },
            disposables
        )
    }

    override fun onMenuClicked() {
        if (!isLoading) {
            markLoading()
            view?.showSettingDialog()
        }
    }

    /**
     * The gift dialog shows only after markChapterRead succeeds, and isLoading is released only at
     * that point.
     */
    private fun claimFreeTicket(fromButton: Boolean) {
        val disposable = AsyncRunner.observeMain(api.markChapterRead(story.id)) {
            isLoading = false
            view?.showGiftDialog()
        }
        disposables.add(disposable)
    }

    /**
     * This redraws from the current story without a network call, and the view's refreshStory
     * starts the actual reload.
     */
    override fun refresh() {
        view?.bindStory(story, accountApi.getAccount()?.isDiscounted ?: false, accountApi.getAccount()?.isLocked == true)
        view?.updateChargeAlertButton(accountApi.isSyncEnabled())
        view?.showLoading()
        view?.refreshStory(story)
        // Banner impressions are tracked only when the banner id is non-empty.
        if (story.banner.id.length > 0) {
            AnalyticsHolder.trackBannerShown(story)
        }
    }

    /**
     * This drops results while isLoading is set, then takes the lock itself. Element 0 may carry a
     * story and element 1 a chapter.
     */
    override fun onStoryDetailLoaded(data: Any?) {
        if (isLoading) return
        markLoading()
        val list = data as? List<*>
        if (list != null) {
            val loadedStory = list[0] as Story?
            if (loadedStory != null) {
                // The story is replaced and rebound only when its id differs, so a reload of the
                // same story keeps the current Story object.
                if (story.id != loadedStory.id) {
                    story = loadedStory
                    Logger.debug("set ${loadedStory.marker}")
                    view?.bindStory(loadedStory, accountApi.getAccount()?.isDiscounted ?: false, accountApi.getAccount()?.isLocked == true)
                    Logger.debug("showStory ${loadedStory.marker}")
                }
            }
            // A loaded chapter goes through setCurrentChapter, which updates the marker and
            // requests the story detail.
            val chapter = list[1] as DetailedChapter?
            if (chapter != null) {
                setCurrentChapter(chapter)
            }
        }
    }

    /**
     * The callback is empty. Only the request matters here.
     */
    override fun onPremiumPopupShown() {
        AsyncRunner.subscribe(AsyncRunner.observeMain(api.deleteChapterData(story.id)) {}, disposables)
    }

    /**
     * fromButton selects the location label, and a read method of type "consumable" selects the
     * first purchase label, otherwise the second one is used.
     */
    override fun onPurchaseClicked(chapter: DetailedChapter, readMethod: ReadMethod, fromButton: Boolean) {
        if (isLoading) return
        markLoading()
        val location = if (fromButton) "表紙 - ボタン" else "表紙 - 話一覧"
        val purchaseType = if (readMethod.type == "consumable") "従量" else "トライアル"
        view?.openStore(chapter, location, purchaseType)
    }

    /**
     * The marker is fixed first, so loadChapter always has a chapter when the list has one.
     */
    override fun onStartReadingClicked() {
        ensureStoryMarker()
        if (story.branches.isNotEmpty()) {
            val selectedBranches = story.branchHistory
            // A branching story with no branch history opens the history picker instead of a
            // chapter. Only this path takes the tap lock.
            if (selectedBranches == null || selectedBranches.isEmpty()) {
                if (isLoading) return
                markLoading()
                isFromPopup = true
                view?.openHistoriesFromCover(story)
            } else {
                loadChapter(story.marker.chapterId, story.marker.chapterUuid, true)
            }
        } else {
            loadChapter(story.marker.chapterId, story.marker.chapterUuid, true)
        }
    }

    override fun currentStory(): Story = story

    /**
     * The cover animation runs 400 ms after the screen is shown.
     */
    override fun onScreenShown() {
        AsyncRunner.subscribe(
            Observable.timer(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showCoverAnimation()
                }),
            disposables
        )
        // With privacy accepted and an account that is not locked, the bonus dialog shows, read
        // history is cleared, and the premium popup check is skipped for this call.
        if (accountApi.isPrivacyAccepted()) {
            val account = accountApi.getAccount()
            if (account != null && !account.isLocked) {
                view?.showBonusDialog()
                accountApi.clearReadHistory()
                return
            }
        }
        showPremiumPopupIfNeeded()
    }

    override fun openLink(url: String) {
        if (isLoading) return
        markLoading()
        view?.showLoadingDialog()
        // Single.just emits the url again, so the view opens it on the main thread after the
        // loading dialog.
        AsyncRunner.subscribe(AsyncRunner.observeMain(Single.just(url)) {
            view?.openLink(it)
        }, disposables)
    }

    override fun onCloseClicked() {
        if (isLoading) return
        markLoading()
        view?.close()
    }

    /**
     * The chapter is looked up only by chapterUuid, and fromButton is stored in isFromPopup for
     * later purchase labels.
     */
    override fun loadChapter(chapterId: Int, chapterUuid: String, fromButton: Boolean) {
        isFromPopup = fromButton
        view?.showLoading()
        val disposable = AsyncRunner.observeMain(api.getChapterNote(chapterUuid)) { chapter ->
            val user = accountApi.getAccount()
            // A chapter that comes without its contents is locked: its read methods decide (ShareLinkAction 2).
            if (chapter.contents.isEmpty() && user != null && !user.isUnlimited) {
                // ShareLinkAction receives this presenter, the user and the chapter, and it
                // handles the status response. Returning here keeps openChapter from running.
                AsyncRunner.addTo(AsyncRunner.subscribe(api.fetchChapterStatus(chapter.id), ShareLinkAction(this, user, chapter, 2)), disposables)
                return@observeMain
            }
            // A chapter with contents, an unlimited user or no user at all opens directly.
            openChapter(chapter)
        }
        disposables.add(disposable)
    }

    /**
     * setCurrentChapter runs first, so the marker and currentChapter already point at this chapter
     * when the views open. With a non-null chapter, it also requests the story detail.
     */
    override fun onNovelChapterLoaded(chapter: DetailedChapter?, novelChapter: NovelChapter, questionUuid: String, keepPosition: Boolean) {
        setCurrentChapter(chapter)
        // keepPosition true skips the view's chapter page and only opens the reading view.
        if (chapter != null && !keepPosition) {
            view?.openChapter(story, chapter.id, chapter.uuid)
        }
        view?.openReadingChapter(story, chapter, novelChapter, questionUuid)
        val storyId = story.id
        val uuid = story.uuid
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        // Message 29 carries the story id and uuid, in that order.
        bus.post(EventMessage(29, listOf(storyId, uuid)))
        val ticket = chapterListResult
        // A free ticket is claimed only when ticket info exists with pushAvailable false, the
        // story has no read history, and the account is not locked.
        if (ticket != null && !ticket.pushAvailable) {
            if (!story.hasReadHistory) {
                val account = accountApi.getAccount()
                if (account != null && !account.isLocked) {
                    claimFreeTicket(false)
                }
            }
        }
    }

    /**
     * This takes the lock without a timer. claimFreeTicket's callback releases it.
     */
    override fun onFreeTicketClicked() {
        if (isLoading) return
        isLoading = true
        claimFreeTicket(true)
    }

    override fun onCommentsClicked() {
        view?.openComments(story.uuid, story.id)
    }

    override fun onHelpClicked() {
        if (isLoading) return
        markLoading()
        view?.showBonusDialog()
    }

    /**
     * The wallet must cover both starPrice and cost.amount. For example, 10 stars with a starPrice
     * of 8 and a cost of 12 go to openCoinsOut with 12.
     */
    override fun purchaseChapter(chapter: DetailedChapter) {
        val account = accountApi.getAccount()
        val stars = if (account != null) account.profile.totalStars() else 0
        if (stars >= chapter.starPrice && stars >= chapter.cost.amount) {
            view?.hideLoading()
            view?.showLoading()
            AsyncRunner.subscribe(AsyncRunner.observeMain(api.fetchChapterStatus(chapter.uuid)) {
                // The account is updated with the returned user before the chapter opens.
                accountApi.updateAccount(it.user, false)
                openChapter(chapter)
            }, disposables)
        } else {
            view?.openCoinsOut(
                story,
                chapter,
                if (isFromPopup) "表紙 - ボタン" else "表紙 - 話一覧",
                chapter.cost.amount,
                "star不足"
            )
        }
    }

    override fun onBranchClicked() {
        if (isLoading) return
        markLoading()
        view?.openHistoriesFromCover(story)
    }

    override fun trackScreen(param: TrackingStoryCoverParam) {
        AnalyticsHolder.setScreenName("story_cover_screen")
        AnalyticsHolder.trackStoryCover(story.id, param)
    }

    override fun onReviewClicked() {
        view?.showReviewDialog()
    }

    override fun onStoryMenuClicked() {
        if (isLoading) return
        markLoading()
        view?.showSettingDialog()
    }

    /**
     * Each tap draws a new code from 1 to 10000 inclusive and overwrites the previous one, so
     * results tagged with an older code no longer match in onEvent.
     */
    override fun onRewardVideoClicked() {
        if (isLoading) return
        markLoading()
        // Random code that ties the reward result back to this request.
        val code = (1..10000).random()
        requestCode = code
        view?.openVideoRewardForTag(code)
    }

    /**
     * clear disposes every pending call and timer while keeping the composite usable, so nothing
     * from the previous story reaches the view. isLoading is reset because the timer that would
     * have released it is gone.
     */
    override fun initStory(story: Story) {
        isLoading = false
        disposables.clear()
        this.story = story
    }

    override fun onReviewCheerClicked() {
        AnalyticsHolder.firebaseAnalytics.logEvent("review_cheer_tapped", null)
        Logger.tag("Firebase-Event").log("Event: review_cheer_tapped </br> +++++ Extra data: null")
        view?.openPlayStoreRating()
    }

    /**
     * A story already in my list only shows the success dialog, with no lock and no request.
     */
    override fun onAddToMyListClicked() {
        if (story.isInMyList) {
            view?.showFavouriteSuccessDialog()
        } else {
            if (isLoading) return
            isLoading = true
            val storyId = story.id
            // The add_mylist event is skipped for story id -1, but the request is still sent.
            if (storyId != -1) {
                val bundle = Bundle().apply {
                    putInt("story_id", storyId)
                    putString("location", "表紙")
                }
                AnalyticsHolder.firebaseAnalytics.logEvent("add_mylist", bundle)
                Logger.tag("Firebase-Event").log("Event: add_mylist </br> +++++ Extra data: $bundle")
            }
            // The callback releases the lock and redraws the buttons from the story field.
            val disposable = AsyncRunner.observeMain(api.getStoryState(story.id, true)) {
                isLoading = false
                view?.updateFavoriteButtons(story)
            }
            disposables.add(disposable)
        }
    }

    // Nothing to handle for this screen.
    override fun onCallback(data: Any?) {}

    override fun getStory(): Story = story

    override fun bindStory(story: Story) {
        initStory(story)
    }

    override fun start() {
        onScreenShown()
    }

    override fun loadCover() {
        refreshStory()
    }

    override fun loadChapters(chapter: DetailedChapter?) {
        setCurrentChapter(chapter)
        reload()
    }

    override fun retryLoad() {
        refresh()
    }

    override fun updateStory(story: Story) {
        loadStory(story)
    }

    override fun openReadingScreen() {
        onStartReadingClicked()
    }

    override fun trackCoverView(param: TrackingStoryCoverParam) {
        trackScreen(param)
    }

    /**
     * The message is used as the event token, so an empty message sends nothing.
     */
    override fun showToast(message: String) {
        trackAdjustEvent(message)
    }

    override fun showStoryInfo(story: Story) {
        onStoryInfoClicked(story)
    }

    override fun scrollToChapter(position: Int) {
        onTabSelected(position)
    }

    override fun showCoverImage(title: String?, animationCoverImage: AnimationCoverImage?) {
        onCoverImageClicked(title, animationCoverImage)
    }

    override fun showCoverDialog() {
        onRewardVideoClicked()
    }

    override fun hideCoverDialog() {
        view?.openOfferwall()
    }

    override fun showRental(chapter: DetailedChapter) {
        selectedChapter = chapter
        onFreeTicketClicked()
    }

    override fun openChapter(chapter: DetailedChapter, readMethod: ReadMethod, isFromPopup: Boolean) {
        onPurchaseClicked(chapter, readMethod, isFromPopup)
    }

    override fun updateChapter(chapter: DetailedChapter, updateUnreadStatus: Boolean) {
        if (updateUnreadStatus) {
            purchaseChapter(chapter)
        } else {
            requestChapterAccess(chapter, false)
        }
    }

    override fun onChapterSelected(chapter: DetailedChapter) {
        requestChapterAccess(chapter, false)
    }

    override fun setVideoRewardTag(tag: Int) {
        setRequestCode(tag)
    }

    override fun setWatchingVideoAd(watching: Boolean) {
        isWatchingVideoAd = watching
    }

    override fun loadVideoAdCount() {
        val counts = accountApi.getProfileSettings()
        val status = api.getYenStatus(story.id)
        AsyncRunner.subscribe(
            AsyncRunner.observeMain(Single.zip(counts, status) { count, yenStatus -> Pair(count, yenStatus) }) {
                view?.onVideoAdCount(it.first, it.second)
            },
            disposables
        )
    }

    /**
     * The arguments are passed through as chapter id, chapter uuid and fromButton.
     */
    override fun showTicketDialog(ticketCount: Int, btnLbl: String, showHeroImg: Boolean) {
        loadChapter(ticketCount, btnLbl, showHeroImg)
    }

    override fun checkAnswer(question: Question, choice: Choice, checked: Boolean): Boolean =
        canSelectChoice(question, choice, checked)

    override fun showQuestion(question: Question?, text: String?) {
        if (question != null && text != null) {
            onQuestionSelected(question, text)
        }
    }

    override fun showChoice(choice: Choice, index: Int, text: String) {
        selectChoice(choice, index, text)
    }

    /**
     * The message is not read, and the branch history opens under the tap lock.
     */
    override fun showMessage(message: String) {
        onBranchClicked()
    }

    /**
     * Nothing is saved unless both story and editorInfo are non-null.
     */
    override fun showStoryDetail(isFavourite: Boolean, isMyStory: Boolean, story: Story?, editorInfo: ArrayList<VariableDTO>?) {
        if (story != null && editorInfo != null) {
            saveVariables(isFavourite, isMyStory, story, editorInfo)
        }
    }

    override fun showGiftTicket() {
        loadProfileSettings()
    }

    override fun showEmptyState() {
        trackBonusIconAppeared()
    }

    override fun reloadChapters() {
        // The cover comes back: its reward state shows again, as on the chat cover (reload would put the selected
        // chapter back in the reader).
        updateTimerState()
    }

    override fun onBackPressed() {
        reload()
    }

    override fun shareReview() {
        onReviewClicked()
    }

    override fun hideReviewDialog() {
        requestReviewIfNeeded()
    }

    override fun onReviewCheerTapped() {
        onReviewCheerClicked()
    }

    override fun requestReviewLater() {
        onReviewAccepted()
    }

    /**
     * The chapter becomes current first, so onReadClicked loads that chapter.
     */
    override fun showChapterDetail(chapter: DetailedChapter?) {
        setCurrentChapter(chapter)
        onReadClicked()
    }

    override fun showChapterList(chapters: List<ChapterListItem>?, chapterItem: ChapterItem?) {
        onChapterListLoaded(chapters ?: emptyList(), chapterItem)
    }

    override fun showRetry() {
        view?.showLoading()
        refresh()
    }

    override fun hideRetry() {
        onStartReadingClicked()
    }

    override fun showLoading() {
        onShareClicked()
    }

    override fun hideLoading() {
        view?.hideLoading()
    }

    override fun setRefreshing(refreshing: Boolean) {
        trackGetReward(refreshing)
    }

    override fun showCover() {
        view?.showCoverAnimation()
    }

    override fun hideCover() {
        view?.openQuestActivity()
    }

    override fun onBookmarkClicked() {
        view?.showGachaDialog(story, false)
    }

    override fun showComments() {
        onCommentsClicked()
    }

    override fun hideComments() {
        view?.hideLoading()
    }

    override fun showJalleTor() {
        onGachaClicked()
    }

    override fun hideJalleTor() {
        view?.closeGachaDialog()
    }

    override fun showSortDialog() {
        onBannerClicked()
    }

    override fun hideSortDialog() {
        view?.setSortPanelVisible(false)
    }

    override fun showEmptyList() {
        view?.updateSoundTooltip(false)
    }

    override fun openNovelChapter(chapter: DetailedChapter, novelChapter: NovelChapter, text: String, isReadOnly: Boolean) {
        onNovelChapterLoaded(chapter, novelChapter, text, isReadOnly)
    }

    override fun showPaywall() {
        onMenuClicked()
    }

    override fun showPreRead(chapter: DetailedChapter) {
        checkChapterUpdate(chapter)
    }

    override fun showNetworkError() {
        view?.showLoadingDialog()
    }

    override fun clearChoices() {
        toggleTermsAccepted()
    }

    override fun finishScreen() {
        view?.updateFavoriteTooltip(false)
    }

    override fun hideNavigation() {
        view?.hideBanner()
    }

    override fun showResult(result: Any) {
        onStoryDetailLoaded(result)
    }

    override fun showFailure(error: Any) {
        view?.hideLoading()
    }

    /**
     * The count becomes the reward request code that onEvent type 34 compares against.
     */
    override fun showUnreadCount(unreadCount: Int) {
        setRequestCode(unreadCount)
    }

    override fun showLikeCount() {
        onBranchClicked()
    }

    override fun showSearch() {
        onAddToMyListClicked()
    }

    /**
     * This reports true only when the story has no gift tickets.
     */
    override fun isSortAscending(): Boolean = story.giftTicketCount == 0

    override fun showStory(story: Story) {
        loadStory(story)
    }

    override fun refreshList() {
        onStoryMenuClicked()
    }

    override fun hideProgress() {
        onStoryInfoClicked(story)
    }

    override fun showChapterLock(chapter: DetailedChapter, novelChapter: NovelChapter, questionUuid: String) {
        onNovelChapterLoaded(chapter, novelChapter, questionUuid, false)
    }

    override fun showChapter(chapter: DetailedChapter) {
        setCurrentChapter(chapter)
        onReadClicked()
    }

    /**
     * Items are read by position: story, chapter, then novel chapter. getOrNull and the safe casts
     * turn a short or mismatched list into nulls.
     */
    override fun refreshChapters(items: List<Parcelable?>) {
        val loadedStory = items.getOrNull(0) as? Story
        // A different story resets the presenter through initStory, clearing pending work, and
        // refresh then redraws it.
        if (loadedStory != null && loadedStory.id != story.id) {
            initStory(loadedStory)
            refresh()
        }
        val chapter = items.getOrNull(1) as? DetailedChapter
        val novelChapter = items.getOrNull(2) as? NovelChapter
        // Both chapter and novel chapter are needed, and they open with keepPosition true.
        if (chapter != null && novelChapter != null) {
            onNovelChapterLoaded(chapter, novelChapter, "", true)
        }
    }

    // The names the app.story.reader callbacks read these parts under.

    /** The account repository. */
    @JvmField
    val setRequestCode: AccountApi = accountApi

    /** The story repository. */
    @JvmField
    val onAdPlayed: StoryApi = api

    /** The presenter's subscriptions ([disposables]). */
    @JvmField
    val compositeDisposable: CompositeDisposable = disposables


    /**
     * This is the same AccountApi instance as accountApi, under another field name for Java
     * callers.
     */
    @JvmField
    val userManager: AccountApi = accountApi


    /** The cover timer runs (startTimer starts it once; stopTimer and resetTimer end it). */
    @JvmField
    var timerRunning = false

    /**
     * This is another name for updateTimerState.
     */
    fun updateRewardState() = updateTimerState()

    /**
     * As a worked mask example, mask 6 sets both bits, so keepPosition is false and questionUuid
     * is "". Mask 0 passes both arguments through, and a null questionUuid becomes "".
     */
    companion object {
        /**
         * openChapter for Java callers: each argument whose bit is set in [mask] (2 keepPosition,
         * 4 questionUuid) takes its default (false and ""), as in a Kotlin call that leaves it out.
         */
        @JvmStatic
        fun `openChapter$default`(presenter: StoryCoverPresenter, chapter: DetailedChapter, keepPosition: Boolean, questionUuid: String?, mask: Int) =
            presenter.openChapter(chapter, if (mask and 2 != 0) false else keepPosition, if (mask and 4 != 0) "" else questionUuid ?: "")

        /** Opens a chapter again (after it was restored), under the callbacks' name for openChapter. */
        @JvmStatic
        fun `restoreChapter$default`(presenter: StoryCoverPresenter, chapter: DetailedChapter, keepPosition: Boolean, questionUuid: String?, mask: Int) =
            `openChapter$default`(presenter, chapter, keepPosition, questionUuid, mask)
    }

    // Members the Java callbacks call
    /** The signed-in reader's session (the account repository). */
    @JvmField
    val userSession: session.UserSession = accountApi
}
