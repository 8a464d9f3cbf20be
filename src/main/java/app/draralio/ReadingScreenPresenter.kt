/*
 * Drives a reading screen's view. It holds the current story, chapter and last chapter, runs
 * StoryApi and AccountApi requests as Rx streams collected in disposables, and passes results to
 * the BranchReadingFinishView bound by attachView. Most tap handlers share the busy flag and the
 * chapter purchase handlers share chapterLocked; a one-second timer clears each flag, so repeated
 * taps in that window are dropped. Popups run as a small state machine: onPopupOpened counts
 * openings, and showPopupIfNeeded advances popupStep only once that count is 2. Event-bus codes
 * arrive in handleEvent, where video reward events are matched against requestCode.
 */
package app.draralio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Bundle
import coverads.CoverInterstitialAds
import app.callbacks.AppSettings
import appcontext.AppContextHolder
import app.AppContainer
import app.event.EventBusHolder
import app.event.EventMessage
import model.SelectionOptions
import app.model.ReadMethod
import vn.braronex.app.peep.api.entity.CM0YenStatus
import app.model.UserProfile
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.review.ReviewManagerWrapper
import app.review.ReviewPresenter
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.ChapterCooldown
import app.util.DispatcherHolder
import app.util.addTo
import app.util.subscribeTo
import util.subscribeResult
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import kotlinx.coroutines.launch
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.dto.ChapterIdDTO
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.api.entity.TwitterOauth
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Review calls are delegated to reviewManager, which by default is a ReviewManagerWrapper built on
 * AppSettings for the given context. attachView requires the view to be a BranchReadingFinishView.
 */
class ReadingScreenPresenter(context: Context, val reviewManager: ReviewPresenter =
    ReviewManagerWrapper(AppSettings(context))):
    BasePresenter<BranchReadingFinishView>(context), DraraLioView,
    ReviewPresenter {
    /**
     * Set through setStory. Most handlers do nothing while it is null. The fallback branch of
     * checkChapterAccess, shareViaInstagram and the CCI banner path assert that it is non-null.
     */
    @JvmField
    var story: Story? = null
    /**
     * Its uuid keys the note request in getData. Its ids are used by the share analytics, and its
     * index and balloons decide whether showPopupIfNeeded shows the event popup.
     */
    @JvmField
    var chapter: DetailedChapter? = null
    /**
     * The chapter that checkChapterAccess, onNextChapter, onChapterAccessChanged and
     * requestChapterUnlock show, lock or unlock.
     */
    @JvmField
    var lastChapter: DetailedChapter? = null
    /**
     * The event popup is shown only while this is non-null.
     */
    @JvmField
    var popupContent: SelectionOptions? = null
    /**
     * Guard against repeated taps. startBusyTimer sets it for one second. reloadStory,
     * restartStory, onMylistToggled and onAction instead hold it until their request reports back.
     */
    @JvmField
    var busy: Boolean = false
    /**
     * A guard separate from busy, used by the chapter purchase and unlock taps. Those taps are
     * throttled only against each other, through startLockTimer.
     */
    @JvmField
    var chapterLocked: Boolean = false
    /**
     * Filled in the background by getData. onBannerTapped does nothing until it has arrived.
     */
    @JvmField
    var bannerStory: BannerReadStory? = null
    @JvmField
    val appRepository: AccountApi = AppContainer.accountApi
    @JvmField
    val chapterRepository: StoryApi = AppContainer.storyApi
    var sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    /**
     * While true, getData returns at once. showInterstitialOrLoad sets it when it opens an ad, and
     * only setAdPending clears it, so loading waits for the view to reset it.
     */
    @JvmField
    var adPending: Boolean = false
    /**
     * Tag of the latest video reward request. Reward events are handled only when their tag equals
     * this value.
     */
    @JvmField
    var requestCode: Int = 0
    /**
     * Likes counted by onIncreaseLike. sendPendingLikes sends them in one request and then sets
     * this back to 0.
     */
    @JvmField
    var pendingLikes: Int = 0

    init {
        // Init blocks run after the property initializers declared above them, so this replaces
        // the 0. Before any requestVideoReward call, only events tagged -1 match.
        requestCode = -1
    }

    // 0: popup may be shown, 1: next chapter prompt pending, -1: done
    var popupStep: Int = 0
    /**
     * Number of onPopupOpened calls. showPopupIfNeeded returns at once unless this is exactly 2.
     */
    var popupCounter: Int = 0

    override fun setReadingFlag() {
        appRepository.setDarkModeOn(true)
    }

    override fun setStory(story: Story?) {
        this.story = story
    }

    override fun setChapter(chapter: DetailedChapter?) {
        this.chapter = chapter
    }

    /**
     * Returns at once while an ad is pending. Otherwise it starts the chapter note request with
     * handler tag 0 and shows the chapter list right away, without waiting for that request. It
     * also fetches the story's banner into bannerStory when a story is set.
     */
    override fun getData() {
        if(adPending){
            return
        }
        view?.showLoading()
        chapterRepository.getChapterNote(chapter?.uuid?:"")
                .subscribeResult(ReadingResultLambda(this, 0))
                .addTo(disposables)
        view?.showChapterList(story, chapter, lastChapter)

        story?.let {
            disposables.add(chapterRepository.getBannerStory(it.id)
                    .subscribeTo { banner -> bannerStory = banner })

        }
        // The label and background resources are set on every load that is not skipped for a
        // pending ad.
        view?.setTopLabel(context.resources.getString(R.string.go_top))
        view?.setBackgroundRes(R.drawable.button_afterpage_coverpage)
    }

    /**
     * The profile settings and the yen status are zipped into a Pair. A failing yen status request
     * is replaced with an empty CM0YenStatus, so one error there still lets the pair through and
     * hides loading. The ending summary request for lastChapter runs alongside, even without a
     * story, and also hides loading.
     */
    override fun loadChapterStatus() {
        story?.let {
            val id = it.id
            Single.zip(
                    appRepository.getProfileSettings(),
                    chapterRepository.getYenStatus(id).onErrorReturn { CM0YenStatus() },
                    ::Pair,
            ).subscribeTo { view?.hideLoading() }
                    .addTo(disposables)
        }
        chapterRepository.getEndingSummary(lastChapter?.uuid ?: "")
                .subscribeTo { view?.hideLoading() }
                .addTo(disposables)

    }

    /**
     * Posts event code 29 with [story id or -1, story uuid] to the shared event bus. It then
     * chooses between showing the last chapter and locking it. Example: if lastChapter.hasCooldown
     * is false, the else branch shows the content directly. That branch requires both story and
     * lastChapter to be set.
     */
    fun checkChapterAccess() {
        val id = story?.id?:-1
        val uuid= story?.uuid?:""
        // The shared bus holder is created and stored on first use, so every later post goes
        // through the same instance.
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        eventBus.post(EventMessage(29, listOf(id, uuid)))
        if (lastChapter?.hasCooldown == true && appRepository.isAgeVerified()) {
            if (lastChapter != null) {
                // The check time is recorded on every cooldown path, whether or not the chapter
                // turns out to be due.
                ChapterCooldown.recordCheck(AppContextHolder.appContext, System.currentTimeMillis())
                if (lastChapter?.hasCooldown == true && appRepository.isAgeVerified()) {
                    // When ChapterCooldown.isDue says the chapter may be read, its id is recorded
                    // with the current time before it is shown. Otherwise the view shows it as
                    // locked.
                    if (ChapterCooldown.isDue(context, lastChapter)) {
                        ChapterCooldown.recordChapter(AppContextHolder.appContext, lastChapter?.id.toString(), System.currentTimeMillis())
                        story?.let {
                            view?.showChapterContent(it, lastChapter!!)
                        }
                    } else {
                        view?.showChapterLocked(lastChapter!!)
                    }
                }
            }
        } else {
            view?.showChapterContent(story!!, lastChapter!!)
        }
    }

    /**
     * Example: with popupCounter at 2 and popupStep at 0, the step moves to 1 and the event popup
     * may be shown. If it is skipped, the recursive call sees step 1, sets -1 and may show the
     * next chapter prompt. At -1 the call only hides loading. Dialog dismissal and finishReview
     * call back in here to move the sequence on.
     */
    override fun showPopupIfNeeded() {
        if(popupCounter != 2) {
            return
        }
        when (popupStep) {
            0 -> {
                popupStep = 1

                // Elvis binds tighter than <, so the index (1 if missing) is compared with the
                // balloon count (0 if missing). Example: a null index and 3 balloons gives 1 < 3,
                // which passes if balloonType is 1. Null balloons gives 1 < 0, so the popup is
                // skipped.
                if (popupContent != null && chapter?.index?:1 < chapter?.balloons?.size?:0 && chapter?.balloonType == 1) {
                    val bundle = Bundle()
                    bundle.putString("screen_name", "lispon_event_popup")
                    AnalyticsHolder.firebaseAnalytics.logEvent("screen_view", bundle)
                    Timber.tag("Firebase-Event").i("Event: screen_view </br> +++++ Extra data: $bundle")
                    view?.showPopup(popupContent)
                } else {
                    // popupStep is already 1 here, so this call goes straight to the next chapter
                    // step and a skipped popup does not stall the sequence.
                    showPopupIfNeeded()
                }
            }
            1 -> {
                popupStep = -1
                // The prompt appears only when the chapter has no next chapter id.
                if (chapter?.next?.chapterId == null) {
                    view?.showNextChapterPrompt()
                }
            }
            else -> view?.hideLoading()
        }


    }

    /**
     * Shows the given text once the story tag request reports back. The request uses id -1 when no
     * story is set.
     */
    fun loadTwitterShare(text: String) {
        view?.showLoading()
        chapterRepository.fetchStoryTags(story?.id ?: -1)
                .subscribeTo {
                    view?.hideLoading()
                    view?.showShareText(text)
                }
                .addTo(disposables)
    }

    override fun loadChapterList() {
        story?.let { story ->
            Timber.d("getChapterList ${story.id}")
            chapterRepository.listChapters(story)
                    .subscribeTo { view?.hideLoading() }
                    .addTo(disposables)
        }

    }

    /**
     * launch is the coroutines extension on CoroutineScope, so the view call runs in a coroutine
     * on the presenter's scope.
     */
    override fun shareImage(bitmap: Bitmap?, facebookId: String?, log: Boolean, shareUrl: String) {
        launch {
            view?.shareImage(bitmap, facebookId, log, shareUrl)
        }

    }

    override fun resetPopupStep() {
        // Marks the sequence finished. Later calls to showPopupIfNeeded only hide loading.
        popupStep = -1
        view?.resetPopup()
    }

    override fun onQuestionSelected(question: Question) {
        if(busy) {
            return
        }
        startBusyTimer()
        view?.showLoading()
        // The question's id is used as the chapter id of the detailed chapter request.
        chapterRepository.getDetailedChapter(question.id)
                .subscribeTo { view?.hideLoading() }
                .addTo(disposables)
    }

    override fun showTitle() {
        view?.let {
            val account = appRepository.getAccount()
            // An empty code is shown when there is no account or it has no referral code.
            val referralCode = account?.referralCode?:""
            it.showReferralCode(referralCode)
        }
    }

    /**
     * Picks one of three paths for the last chapter. With no balloons and a limited account, it
     * loads the ending summary and then shows the chapter. With an unlimited account, it loads the
     * chapter note and then runs checkChapterAccess. Example: a null account with empty balloons
     * fails both tests and goes straight to checkChapterAccess.
     */
    override fun onNextChapter() {
        if(busy) {
            return
        }
        startBusyTimer()
        lastChapter?.let { chap ->
            story?.let { story ->
                var account = appRepository.getAccount()
                val balloons = chap.balloons
                // A null or empty balloon list counts as free of charge.
                val freeOfCharge = balloons == null || balloons.isEmpty()
                if (freeOfCharge && account != null && !account.isUnlimited) {
                    view?.showLoading()
                    chapterRepository.getEndingSummary(chap.uuid)
                            .subscribeTo {
                                view?.hideLoading()
                                view?.showChapterContent(story, chap)
                            }
                            .addTo(disposables)
                } else if(account?.isUnlimited == true) {
                    chapterRepository.getChapterNote(lastChapter?.uuid ?: "")
                            .subscribeTo { checkChapterAccess() }
                            .addTo(disposables)
                } else {
                    checkChapterAccess()
                }
            }
        }

    }

    override fun onMoreTapped() {
        if(busy) {
            return
        }
        startBusyTimer()
        view?.showMoreMenu()
    }


    override fun onChapterDetail() {
        if(busy) {
            return
        }
        startBusyTimer()
        // Passes -1 as the number when no chapter is set.
        view?.showChapterDetail(chapter?.number?:-1, story)
    }

    /**
     * Both the paid and the free path show the last chapter. Only the paid path first switches
     * analytics off and posts event code 24. Nothing happens unless lastChapter and story are both
     * set.
     */
    override fun onChapterAccessChanged(isPaid: Boolean) {
        lastChapter?.let {
            story?.let { story ->
                if(isPaid) {
                    appRepository.setAnalyticsOn(false)
                    var eventBus = EventBusHolder.instance
                    if (eventBus == null) {
                        eventBus = EventBusHolder()
                        EventBusHolder.instance = eventBus
                    }
                    eventBus.post(EventMessage(24, null))
                }
                view?.showChapterContent(story, it)
            }
        }
    }

    /**
     * The story_cover event is logged only when a story id is known. Missing ref values fall back
     * to "others".
     */
    override fun onReadComplete() {
        if(busy) {
            return
        }
        startBusyTimer()
        val storyId = story?.id?:-1
        val extraData =  TrackingStoryCoverParam("read_complete", "BranchReadingFinishActivity")
        if(storyId != -1) {
            val bundle = Bundle()
            bundle.putInt("story_id", storyId)
            bundle.putString("ref", extraData.ref?:"others")
            bundle.putString("ref_view", extraData.refView?:"")
            AnalyticsHolder.firebaseAnalytics.logEvent("story_cover", bundle)
            Timber.tag("Firebase-Event").i("Event: story_cover </br> +++++ Extra data: $bundle")
        }
        view?.showReadComplete()
    }

    override fun onFinish() {
        if(busy) {
            return
        }
        startBusyTimer()
        view?.finishView()
    }

    override fun onReviewCheerTapped() {
        AnalyticsHolder.firebaseAnalytics.logEvent("review_cheer_tapped", null)
        Timber.tag("Firebase-Event").i("Event: review_cheer_tapped </br> +++++ Extra data: null")
        view?.showReviewCheer()
    }

    override fun attachView(view: BaseView) {
        // The cast throws if another BaseView type is passed.
        this.view = view as BranchReadingFinishView
    }

    /**
     * Needs both a story and a loaded banner. The analytics event carries numeric story and
     * chapter ids when the story has no uuid, and the uuid strings otherwise.
     */
    override fun onBannerTapped() {
        if(story == null) {
            return
        }
        bannerStory?.let {
            if (busy) {
                return
            }
            startBusyTimer()
            story?.let {
                if (!it.hasUuid()) {
                    val bundle = Bundle()
                    bundle.putInt("story_id", it.id)
                    bundle.putInt("chapter_id", it.marker.chapterId)
                    AnalyticsHolder.tracker.logEvent("read_completed_banner_tapped", bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("story_uuid", it.uuid)
                    bundle.putString("chapter_uuid", it.marker.chapterUuid)
                    AnalyticsHolder.tracker.logEvent("read_completed_banner_tapped", bundle)
                }
            }
            // it is the BannerReadStory again here, outside the inner story let. CCI banners also
            // pass the story to the view.
            if (it.bannerStory.isBannerCCI()) {
                view?.showCciBanner(it, story!!)
            } else {
                view?.showBanner(it)
            }
        }
    }

    /**
     * Example: the view's first call makes the count 1 and registers a one-shot read of the
     * lispon_event_popup database node. showPopupIfNeeded then returns, because the count is not
     * 2. When the data arrives, the listener calls back in, the count becomes 2, loading is hidden
     * and the popup sequence starts. A cancelled read leaves the count at 1, so no popup runs. A
     * third call raises it to 3, which stops showPopupIfNeeded.
     */
    fun onPopupOpened() {
        popupCounter++
        if(popupCounter == 1) {
            FirebaseDatabase.getInstance().reference.child("lispon_event_popup").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    onPopupOpened()
                }
                override fun onCancelled(error: DatabaseError) {}
            })
        }
        if (popupCounter >= 2) {

            view?.hideLoading()
        }
        showPopupIfNeeded()
    }

    /**
     * Testers, and everyone when no interstitial is ready or init is false, go straight to
     * getData. Otherwise the ad opens and adPending makes later getData calls return until
     * setAdPending clears it.
     */
    override fun showInterstitialOrLoad(init: Boolean) {
        val account = appRepository.getAccount()
        if (account == null || !account.isTester) {
            val interstitialAd = CoverInterstitialAds.interstitialAd
            if (interstitialAd != null && interstitialAd.isReady && init) {
                adPending = true
                view?.openAdmobAds()
                return
            }
        }
        getData()

    }

    override fun loadReviewStatus() {
        view?.showLoading()
        appRepository.fetchCurrentUser()
                .subscribeTo { view?.hideLoading() }
                .addTo(disposables)
    }

    /**
     * Dispatches event-bus codes. List payloads are read by position, so a list shorter than two
     * entries throws for codes 3 and 29. Any other code is ignored.
     */
    override fun handleEvent(code: Int, data: Any?) {
        when (code) {
            // Profile refreshed
            0 -> {
                // Only the first list element is read, and only an unlimited profile notifies the
                // view.
                val profile = (data as? List<*>)?.firstOrNull() as? UserProfile
                if (profile != null && profile.isUnlimited) {
                    view?.onUserLoaded()
                }
            }
            // Mylist state changed: [storyId, isMylisted]
            3 -> {
                val list = data as? List<*> ?: return
                var storyId = -1
                (list[0] as? Int)?.let { storyId = it }
                val mylisted: Boolean = (list[1] as? Boolean) ?: false

                val currentStory = story
                if (currentStory != null && currentStory.id == storyId) {
                    currentStory.isInMyList = mylisted
                    view?.setMyListIcon(mylisted)
                }
            }
            // Chapter list changed: [storyId, storyUuid]
            29 -> {
                val list = data as? List<*> ?: return
                val storyId = (list[0] as? Int) ?: return
                val storyUuid = (list[1] as? String) ?: return
                // Example: [-1, "abc"] still refreshes a story whose uuid is "abc". [5, ""] is
                // ignored when the story's id is 7, because a non-matching id needs a non-empty,
                // matching uuid.
                if (storyId == -1 || storyId != story?.id) {
                    if (storyUuid.isEmpty()) {
                        return
                    }
                    if (storyUuid != story?.uuid) {
                        return
                    }
                }
                story?.let {
                    chapterRepository.updateStory(it)
                            .subscribeTo { view?.hideLoading() }
                            .addTo(disposables)
                }
            }
            // Video reward progress
            34 -> {
                val event = data as? VideoRewardActivity.RewardEventData ?: return
                val screenCode = event.screenCode
                // Only screen codes 6 and 9 are handled, and only for the request tagged with the
                // current requestCode. Code 6 goes to the onReward callbacks; code 9 goes to the
                // plain callbacks, which also handle bonuses.
                if ((screenCode == 6 || screenCode == 9) && requestCode == event.tag) {
                    val status = event.status
                    val extras = event.extras
                    if (screenCode == 6) {
                        when (status) {
                            "time_out" ->
                                view?.onRewardTimeOut()
                            "prepare" ->
                                view?.onRewardPrepare()
                            "play" ->
                                view?.onRewardPlay()
                            "close" ->
                                view?.onRewardClosed()
                            "watched" ->
                                view?.onRewardWatched()
                            else -> view?.onRewardDefault()
                        }
                    } else {
                        when (status) {
                            "time_out" ->
                                view?.onTimeOut()
                            "prepare" ->
                                view?.onPrepare()
                            "play" ->
                                view?.onPlay()
                            "close" ->
                                view?.onClosed()
                            "watched" ->
                                view?.onWatched()
                            "got_bonus" -> {
                                // The bonus parcel under key_bonus_reward is turned into a pair of
                                // values by DispatcherHolder.bonusMessage, and the view shows
                                // both.
                                extras?.getParcelable<Bonus>("key_bonus_reward")?.let {
                                    val pair = DispatcherHolder.bonusMessage(context, it)
                                    view?.showBonus(pair.first, pair.second)
                                }
                            }
                            else -> view?.onDefault()
                        }
                    }
                }
            }
        }
    }

    override fun onClose(){
        view?.onClose()
    }

    override fun isMylisted(): Boolean {
        // False when no story is set.
        return story?.isInMyList?:false
    }

    override fun isTwitterInstalled(): Boolean {
        return AppUtils.isAppInstalled(context, "com.twitter.android")
    }

    override fun isInstagramInstalled(): Boolean {
        return AppUtils.isAppInstalled(context, "com.instagram.android")
    }

    override fun isLineInstalled(): Boolean {
        return AppUtils.isAppInstalled(context, "jp.naver.line.android")
    }

    override fun isFacebookInstalled(): Boolean {
        return AppUtils.isAppInstalled(context, "com.facebook.katana")
    }

    override fun setAdPending(adPending: Boolean) {
        this.adPending = adPending
    }

    override fun onStoryDetailTapped() {
        if(busy) {
            return
        }
        startBusyTimer()
        view?.showStoryDetail(story)
    }

    override fun showStoryInfo(story: Story) {
        view?.showStoryInfo(story)
    }

    override fun showTwitterShare() {
       // Null title and author are passed to the format when no story is set.
       view?.showShareText( context.getString(R.string.share_twitter_reading, story?.title, story?.authorName))
    }

    /**
     * Logs the share only when story and chapter ids are both known and not -1. Without an
     * account, nothing more happens.
     */
    override fun shareViaTwitter(content: String) {
        val id = story?.id
        val chapterId = chapter?.id
        if(id != null && chapterId != null) {
            if(id != -1 && chapterId != -1) {
                val bundle = Bundle()
                bundle.putInt("story_id", id)
                bundle.putInt("chapter_id", chapterId)
                bundle.putString("via", "Twitter")
                bundle.putString("location", "閲覧")
                AnalyticsHolder.firebaseAnalytics.logEvent("share_via_sns", bundle)
                Timber.tag("Firebase-Event").i("Event: share_via_sns </br> +++++ Extra data: $bundle")
            }
        }
        val account = appRepository.getAccount()

        account?.let {
            val settings = appRepository.getCampaign()
            val twitterBonus = settings?.twitterShare
            // Without a campaign or a Twitter bonus, the amount is 0.
            val bonusAmount = twitterBonus?.num?:0
            // With isNotificationOn the text is shared at once. Otherwise a confirmation dialog
            // may come first, and its positive action shares the same content.
            if(account.isNotificationOn) {
               loadTwitterShare(content)
            } else if(account.isPaymentRequired) {
                view?.showShareDialog(R.string.max_peep_title, R.string.max_peep_twitter_message, R.string.still_share, R.string.close,
                    { loadTwitterShare(content) })
            } else {
                // Example: with a bonus of 5, the after-bonus dialog appears only if
                // isPaymentRequiredAfter(5) holds. Otherwise the text is shared directly.
                if(account.isPaymentRequiredAfter(bonusAmount)) {
                    view?.showShareDialog(R.string.max_peep_after_bonus_title, R.string.max_peep_twitter_after_bonus_message, R.string.still_share, R.string.close,
                        { loadTwitterShare(content) })
                } else {
                    loadTwitterShare(content)
                }
            }
        }
    }

    override fun handleTwitterOauth(intent: Intent?) {
        val oauth:TwitterOauth? = intent?.getParcelableExtra("access_token_twitter")
        // Requires the intent to carry a TwitterOauth under access_token_twitter. Loading is
        // hidden when the link request reports back.
        appRepository.linkTwitterAccount(oauth!!) { view?.hideLoading() }
                .addTo(disposables)
    }

    override fun shareViaFacebook(content: String) {
        val id = story?.id
        val chapterId = chapter?.id
        if(id != null && chapterId != null) {
            if(id != -1 && chapterId != -1) {
                val bundle = Bundle()
                bundle.putInt("story_id", id)
                bundle.putInt("chapter_id", chapterId)
                bundle.putString("via", "Facebook")
                bundle.putString("location", "閲覧")
                AnalyticsHolder.firebaseAnalytics.logEvent("share_via_sns", bundle)
                Timber.tag("Firebase-Event").i("Event: share_via_sns </br> +++++ Extra data: $bundle")
            }
        }
        // A plain-text send intent is resolved to the first activity whose package contains the
        // Facebook package name. Nothing is launched if none is found.
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, content)
        val info2 = findActivityForPackage("com.facebook.katana", sendIntent)
        if (info2 != null) {
            launchActivity(info2, sendIntent)
        }
    }

    override fun shareViaInstagram() {
        val id = story?.id
        val chapterId = chapter?.id
        if(id != null && chapterId != null) {
            if(id != -1 && chapterId != -1) {
                val bundle = Bundle()
                bundle.putInt("story_id", id)
                bundle.putInt("chapter_id", chapterId)
                bundle.putString("via", "Instagram")
                bundle.putString("location", "閲覧")
                AnalyticsHolder.firebaseAnalytics.logEvent("share_via_sns", bundle)
                Timber.tag("Firebase-Event").i("Event: share_via_sns </br> +++++ Extra data: $bundle")
            }
        }
        view?.showLoading()
        // Requires a story. Loading stays visible until the ad meta request reports back.
        disposables.add(chapterRepository.getAdMeta(story!!.id)
                .subscribeTo { view?.hideLoading() })
    }

    override fun shareViaLine(content: String) {
        // If LINE is missing or no story is set, nothing is shared and the popup sequence moves on
        // instead.
        if (AppUtils.isAppInstalled(context, "jp.naver.line.android") && story != null) {
            val id = story?.id
            val chapterId = chapter?.id
            if(id != null && chapterId != null) {
                if(id != -1 && chapterId != -1) {
                    val bundle = Bundle()
                    bundle.putInt("story_id", id)
                    bundle.putInt("chapter_id", chapterId)
                    bundle.putString("via", "Line")
                    bundle.putString("location", "閲覧")
                    AnalyticsHolder.firebaseAnalytics.logEvent("share_via_sns", bundle)
                    Timber.tag("Firebase-Event").i("Event: share_via_sns </br> +++++ Extra data: $bundle")
                }
            }
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, content)
            val info2 = findActivityForPackage("jp.naver.line.android", sendIntent)
            if (info2 != null) {
                launchActivity(info2, sendIntent)
            }
            return
        }
        showPopupIfNeeded()
    }

    /**
     * Returns the first resolved activity, in the package manager's order, whose package name
     * contains key. The match is case-sensitive; null means no match.
     */
    fun findActivityForPackage(key: String, sendIntent: Intent) : ActivityInfo? {
        val allApps: List<ResolveInfo> = context.packageManager.queryIntentActivities(sendIntent, 0)
        for (appInfo in allApps) {
            val packageName = appInfo.activityInfo.packageName
            if (packageName.contains(key, false)) {
                return appInfo.activityInfo
            }
        }
        return null
    }

    /**
     * Changes the given intent in place into an explicit launch of that activity in a new or reset
     * task, then lets the view start it.
     */
    fun launchActivity(info2: ActivityInfo, sendIntent: Intent) {
        val component = ComponentName(info2.applicationInfo.packageName, info2.name)
        sendIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        sendIntent.component = component
        view?.openIntent(sendIntent)
    }

    override fun onPointsUpdated(points: Int) {
        if(busy) {
            return
        }
        startBusyTimer()
        view?.showPoints(points)

    }

    /**
     * Each request draws a tag from 1 to 10000 inclusive, so events left over from an earlier
     * request are dropped by handleEvent. The get_reward event is logged only when withReward is
     * true.
     */
    override fun requestVideoReward(withReward: Boolean) {
        if(busy) {
            return
        }
        startBusyTimer()
        if (withReward) {
            val bundle = Bundle()
            bundle.putString("location", "ハーフモーダル")
            AnalyticsHolder.firebaseAnalytics.logEvent("get_reward", bundle)
            Timber.tag("Firebase-Event").i("Event: get_reward </br> +++++ Extra data: $bundle")
        }
        // Tags the reward request so that only its own events are handled
        requestCode = (1..10000).random()
        view?.showVideoReward(requestCode, withReward)
    }

    /**
     * busy stays set until the update reports back, not for a fixed second.
     */
    override fun reloadStory(story: Story) {
        if(busy) {
            return
        }
        busy = true
        disposables.add(chapterRepository.updateStory(story)
                .subscribeTo { busy = false })
    }

    /**
     * Blank tokens are not sent. With no account, userId is null and toString gives "null".
     */
    override fun trackAdjustEvent(token: String) {
        val account = appRepository.getAccount()
        val userId = account?.userId
        if (token.isNotEmpty()) {
            val event = AdjustEvent(token)
            event.addCallbackParameter("user_id", userId.toString())
            Adjust.trackEvent(event)
            Timber.tag("Adjust-Event")
                    .i("Event: $event")
        }
    }

    override fun restartStory() {
        // Returns before touching busy when no story is set.
        val story = story ?: return
        if(busy) {
            return
        }
        busy = true
        disposables.add(chapterRepository.getChapterDetail(story.uuid)
                .subscribeTo { busy = false })
    }

    override fun onConsumableChapterTapped(chapter: DetailedChapter, type: ReadMethod) {
        if(busy) {
            return
        }
        startBusyTimer()
        // Labels are chosen by whether the read method's type is consumable.
        view?.showChapterPurchase(chapter, "読了", if(type.type == "consumable") "従量" else "トライアル")
    }

    override fun onFreeChapterTapped(chapter: DetailedChapter) {
        if(chapterLocked) {
            return
        }
        startLockTimer()
        view?.showChapterBusy()
        view?.showLoading()
        // Shares the chapterLocked window with the other purchase taps; loading is hidden when the
        // badge request reports back.
        chapterRepository.getChapterBadge(chapter.uuid)
                .subscribeTo { view?.hideLoading() }
                .addTo(disposables)
    }

    override fun onChapterPaidTapped(chapter: DetailedChapter) {
        if(chapterLocked) {
            return
        }
        startLockTimer()
        var account = appRepository.getAccount()
        // Points default to 0 without an account or profile.
        val currentPoint = account?.profile?.points()?: 0
        // Example: with 30 points, starPrice 20 and cost 50, the check 30 < 50 is true, so the
        // shortage view is shown with amount 50.
        if(currentPoint < chapter.starPrice || currentPoint < chapter.cost.amount) {
            view?.showStarShortage(story, chapter, "読了", chapter.cost.amount, "star不足")
        }  else {
            view?.showChapterBusy()
            view?.showLoading()
            chapterRepository.getChapterSummary(chapter.uuid)
                    .subscribeTo { view?.hideLoading() }
                    .addTo(disposables)
        }


    }

    override fun onChapterUnlockTapped(chapter: DetailedChapter) {
        if(chapterLocked) {
            return
        }
        startLockTimer()
        view?.showChapterBusy()
        view?.showLoading()
        // The unlock request passes the chapter id with false.
        chapterRepository.getChapterLock(chapter.id, false)
                .subscribeTo { view?.hideLoading() }
                .addTo(disposables)
    }

    override fun onIncreaseLike() {
        pendingLikes++
        Timber.d("onIncreaseLike numAdditionLike $pendingLikes")
    }

    /**
     * For a story already in the list, busy is held for the platform's medium animation time while
     * the view shows its timer; removal itself happens in onAction. Otherwise add_mylist is logged
     * and getStoryState is called with true, and busy lasts until that request reports back.
     */
    override fun onMylistToggled() {
        if(busy) {
            return
        }
        val story = story?:return
        if(story.isInMyList) {
            busy = true
            val timer = Observable.timer(context.resources.getInteger(
                    android.R.integer.config_mediumAnimTime
            ).toLong(), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            disposables.add(timer.subscribe({ busy = false }))
            view?.showMylistTimer()
        } else {
            if(busy) {
                return
            }
            busy = true
            val storyId = this.story?.id?: -1
            if(storyId != -1) {
                val bundle = Bundle()
                bundle.putInt("story_id", storyId)
                bundle.putString("location", "読了")
                AnalyticsHolder.firebaseAnalytics.logEvent("add_mylist", bundle)
                Timber.tag("Firebase-Event").i("Event: add_mylist </br> +++++ Extra data: $bundle")
            }
            val disposable = chapterRepository.getStoryState(this.story?.id!!, true)
                    .subscribeTo { busy = false }
            disposables.add(disposable)

        }
    }

    override fun maybeRequestReview() {
        if(isReviewRequestAllowed()) {
            AnalyticsHolder.firebaseAnalytics.logEvent("review_request_appeared", null)
            Timber.tag("Firebase-Event").i("Event: review_request_appeared </br> +++++ Extra data: null")
            view?.showReviewPrompt()
        }
    }

    /**
     * Unlimited accounts skip the unlock request. A missing last chapter sends id -1.
     */
    override fun requestChapterUnlock() {
        val account = appRepository.getAccount()
        if(account?.isUnlimited == true) {
            return
        }
        view?.showChapterBusy()
        view?.showLoading()
        val request = ChapterIdDTO(lastChapter?.id ?: -1)
        chapterRepository.unlockChapter(request)
                .subscribeTo { view?.hideLoading() }
                .addTo(disposables)

    }

    override fun submitFeedback(feedback: String) {
        chapter?.let {
            view?.showLoading()
            // The chapter revision is sent as a string, and BannerStoryHandler with tag 4 receives
            // the result.
            disposables.add(chapterRepository.createSession(it.uuid, feedback, it.revision.toString())
                    .subscribeResult(BannerStoryHandler(this, 4)))
        }
    }

    /**
     * The count is read first. It is sent and cleared only when a chapter is set, so likes stay
     * pending otherwise. The reset happens as soon as the request starts.
     */
    override fun sendPendingLikes() {
        val likes = pendingLikes
        if (likes <= 0) {
            return
        }
        chapter?.let {
            appRepository.checkCoupon(it.uuid, it.likeKey.toInt(), likes).subscribeTo { }
            pendingLikes = 0
        }
    }

    override fun onRateAppTapped() {
        // onRateAppTapped and launchReview both go to the same reviewManager call.
        reviewManager.launchReview()
    }

    override fun launchReview() {
        reviewManager.launchReview()
    }

    override fun onReviewCompleted() {}

    override fun onReviewCancelled() {}

    override fun isReviewRequestAllowed(): Boolean {
        return reviewManager.isReviewRequestAllowed()
    }

    /**
     * The favourite view stops counting taps at its limit; the likes gathered so far are sent at
     * once.
     */
    override fun onLikeLimitReached() {
        sendPendingLikes()
    }

    override fun onDialogShown() {
        view?.hideLoading()
    }

    /**
     * A dialog of the popup sequence was closed, so the sequence goes on.
     */
    override fun onDialogDismissed() {
        showPopupIfNeeded()
    }

    override fun finishReview() {
        // Ending a review moves the popup sequence on, like a dismissed dialog.
        showPopupIfNeeded()
    }

    override fun openReviewFeedback() {
        view?.sendContributionEmail(null)
    }

    override fun showAddFavouriteSuccess() {
        view?.showAddFavouriteSuccess()
    }

    /**
     * Confirmed removal from the reader's list. Like the add in onMylistToggled, busy is held until
     * the request reports back.
     */
    override fun onAction() {
        val story = story ?: return
        if (busy) {
            return
        }
        busy = true
        // The list flag and the icon change only in the callback, after the request reports back.
        disposables.add(chapterRepository.deleteStoryProgress(story.id)
                .subscribeTo {
                    busy = false
                    story.isInMyList = false
                    view?.setMyListIcon(false)
                })
    }

    fun retryLoading() {
        // Still does nothing while adPending is set.
        getData()
    }

    // Blocks repeated taps for a second
    fun startBusyTimer() {
        // The timer runs on the io scheduler and delivers on the main thread. It is added to
        // disposables, so disposing them also cancels the reset.
        busy = true
        val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposables.add(timer.subscribe({ busy = false }))
    }

    /**
     * Same one-second pattern as startBusyTimer, but for chapterLocked, so purchase taps are
     * throttled apart from busy.
     */
    fun startLockTimer() {
        chapterLocked = true
        val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposables.add(timer.subscribe({ chapterLocked = false }))
    }

    // Members the Java callbacks call
    /** What the screen is showing the text for; passed along with every text shown (as TextPresenter's). */
    var state = 0
}
