/*
 * Backs a screen shown when a chapter has been read. It holds the story, its chapters, a list of
 * quests and the popup progress, and drives the attached view from them. Most taps pass through an
 * isBusy guard that lockAction clears after one second; purchase and unlock requests use a
 * separate isRequesting guard. Repository requests run through AsyncRunner with numbered callback
 * objects and are kept in disposables. Popups follow a fixed order set by resumeCount and
 * readState, a quest countdown runs on two main-looper handlers, and onEvent reacts to bus
 * messages whose codes match the ones showNextChapter and continueReading post.
 */
package app.chapter.actions

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import readingads.ReadingInterstitialAds
import org.jetbrains.anko.doAsync
import app.bonus.BonusErrorCallback
import app.callbacks.AppSettings
import app.chapters.ChapterStartCallback
import appcontext.AppContextHolder
import app.AppContainer
import app.event.EventBusHolder
import app.event.EventMessage
import app.handlers.QuestionSelectCallback
import app.handlers.StoryLoadCallback
import app.loaders.ChapterLoadCallback
import logging.Logger2
import app.model.CampaignPeriod
import app.model.ChapterItem
import model.SelectionOptions
import app.model.ReadMethod
import app.model.UserProfile
import app.mvp.BasePresenter
import app.result.ResultBuilder
import com.google.firebase.database.FirebaseDatabase
import app.remote.api.AccountApi
import app.remote.api.QuestApi
import app.remote.api.StoryApi
import app.review.ReviewManagerWrapper
import app.review.ReviewPresenter
import app.peep.mapper.DateFormatter
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.AsyncRunner
import app.util.ReadingPrefs
import app.util.DispatcherHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import kotlin.random.Random
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.api.entity.TwitterOauth
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity

/**
 * reviewManager defaults to a ReviewManagerWrapper built on AppSettings for the same context.
 * Every review check and request here delegates to it, so the screen can use this presenter
 * directly as its ReviewPresenter.
 */
class NovelReadingPresenter(
    context: Context,
    val reviewManager: ReviewPresenter = ReviewManagerWrapper(AppSettings(context))
) : BasePresenter<FinishScreen>(context), FinishPresenterApi, ReviewPresenter {

    /**
     * Uptime in milliseconds at which the quest countdown was last posted. Zero means no countdown
     * is running, which is how resumeTimer knows there is no elapsed time to subtract.
     */
    var startedAt: Long = 0
    /**
     * Position in quests of the quest being shown. showNextFlow advances it; showNextItem and
     * checkBonusAvailability stop once it reaches quests.size.
     */
    var questIndex: Int = 0
    @JvmField
    var endingMessage: ReachedEndingMessageDetail? = null
    /**
     * Likes tapped since the last send. increaseLike adds one and sendLikes sends the total and
     * then resets it.
     */
    var additionalLikes: Int = 0
    @JvmField
    var story: Story? = null
    /**
     * Set through updateAdvertisement. While it is non-null, showAdvertisementOrData shows it
     * instead of loading the chapter data.
     */
    var advertisement: DetailAdvertisement? = null

    /** The finished chapter; the request callbacks keep it as novelChapter. */
    @JvmField
    var novelChapter: NovelChapter? = null
    /**
     * Reads and writes the same field as novelChapter, so a value set under either name is seen
     * under the other.
     */
    var currentChapter: NovelChapter?
        get() = novelChapter
        set(value) {
            novelChapter = value
        }
    @JvmField
    var nextChapter: NovelChapter? = null
    @JvmField
    var detailedChapter: DetailedChapter? = null
    @JvmField
    var nextDetailedChapter: DetailedChapter? = null
    @JvmField
    var currentDetailedChapter: DetailedChapter? = null
    /**
     * Options for the event popup. showNextPopup shows that popup only while this is non-null.
     */
    var popup: SelectionOptions? = null
    /**
     * Counts onResumeCounted calls. Call 1 shows the ending message, call 2 fetches the event
     * popup setting, and from call 3 on the popups are run.
     */
    var resumeCount: Int = 0
    /**
     * Popup step: 0 means the event popup is next, 1 means the status and quest requests are next,
     * and any other value means the popups are done. dismissDialog sets it to -1.
     */
    var readState: Int = 0
    @JvmField
    var isBusy: Boolean = false
    @JvmField
    var isRequesting: Boolean = false
    @JvmField
    var bannerStory: BannerReadStory? = null
    /**
     * showCampaignInfo shows nothing while this is null.
     */
    var campaign: CampaignPeriod? = null
    /** The story's wait-free status after reading, once loaded; read methods need it to open a wait-free chapter. */
    @JvmField
    var period: ChapterItem? = null

    @JvmField
    val appRepository: AccountApi = AppContainer.accountApi()
    @JvmField
    val storyRepository: StoryApi = AppContainer.storyApi()
    val sessionRepository: QuestApi = AppContainer.questApi()
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    /**
     * Session id given to the last reward video, between 1 and 10000. It is -1 until the first
     * reward tap. onEvent ignores reward events that carry any other id.
     */
    var rewardSession = -1
    @JvmField
    val quests: MutableList<Quest> = ArrayList()
    /**
     * Milliseconds left on the current quest's countdown. showNextFlow resets it to 3000. Example:
     * the countdown is posted at uptime 10000 and resumeTimer runs at 11200, so it becomes 3000 +
     * (10000 − 11200) = 1800, and scheduleNextFlow then posts the remaining 1800.
     */
    var timerDelay: Long = 3000L
    /**
     * Created on first use. It carries the quest countdown and is reached through timerHandler.
     */
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    /**
     * A separate handler for the one-second delay between showing a quest and starting its
     * countdown. cancelPendingCallbacks empties both handlers.
     */
    val delayHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /**
     * The token is read from the "access_token_twitter" parcelable extra. A null intent or a
     * missing extra passes null on to linkTwitter. The request is tracked in disposables.
     */
    override fun handleTwitterAccessToken(accessToken: Intent?) {
        val userAuth: TwitterOauth? = accessToken?.getParcelableExtra("access_token_twitter")

        AsyncRunner.track(
            appRepository.linkTwitter(userAuth, TwitterLinkCallback(this, 0)),
            disposables
        )
    }

    // Stops the quest timer and keeps the time that is left.
    override fun resumeTimer() {
        cancelPendingCallbacks()
        // With startedAt at 0 there is no running countdown and timerDelay is left as it is.
        // Resetting startedAt afterwards means a second call does not subtract the same time
        // again.
        if (startedAt != 0L) {
            timerDelay += startedAt - SystemClock.uptimeMillis()
            startedAt = 0L
        }
    }

    /**
     * Writing currentChapter also sets novelChapter, which the request callbacks read.
     */
    override fun setChapters(
        detailedChapter: DetailedChapter?,
        currentChapter: NovelChapter?
    ) {
        this.detailedChapter = detailedChapter
        this.currentChapter = currentChapter
    }

    /**
     * With readState at -1, the next showNextPopup call skips to onPopupsFinished.
     */
    override fun dismissDialog() {
        readState = -1
        view?.dismissPopup()
    }

    /**
     * The loading view is shown before the request starts. ChapterLoadCallback receives the uuid
     * so it can tell which chapter came back.
     */
    override fun loadChapter(chapterUuid: String) {
        view?.showLoading()
        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.getChapter(chapterUuid),
                ChapterLoadCallback(this, chapterUuid, 15)
            ), disposables
        )
    }

    /**
     * Moves the next chapter into the current slot and proceeds without forcing a server-side
     * start; see proceedToChapter for the cases.
     */
    override fun goNextChapter() {
        if (isBusy) return
        lockAction()
        currentDetailedChapter = nextDetailedChapter
        proceedToChapter(false)
    }

    /**
     * The cover is opened even without a story; only the analytics event needs a story id other
     * than -1.
     */
    override fun onReadCompleteSelected() {
        if (isBusy) return
        lockAction()

        val id = story?.id ?: -1
        // Supplies the ref and refView values for the event. A null ref is logged as "others" and
        // a null refView as an empty string.
        val bundle = TrackingStoryCoverParam("read_complete", "BranchNovelReadingFinishActivity")

        if (id != -1) {
            val bundle1 = Bundle()
            bundle1.putInt("story_id", id)
            bundle1.putString("ref", bundle.ref ?: "others")
            bundle1.putString("ref_view", bundle.refView ?: "")
            AnalyticsHolder.firebaseAnalytics.logEvent("story_cover", bundle1)
            Logger2.tag("Firebase-Event")
                .log("Event: story_cover </br> +++++ Extra data: $bundle1")
        }

        view?.openStoryCover()
    }

    /**
     * Only a held advertisement with an attached view takes this path; otherwise the chapter data
     * is loaded. showInterstitialOrContinue falls through to here.
     */
    override fun showAdvertisementOrData() {
        val detailAd = advertisement
        if (detailAd != null) {
            val screen = view
            if (screen != null) {
                screen.showAdvertisement(detailedChapter?.id, detailAd)
                return
            }
        }
        getData()
    }

    override fun attachView(view: FinishScreen) {
        this.view = view
    }

    /**
     * Runs only when resumeCount is exactly 3, so calls made earlier or later do nothing. Each
     * branch moves readState on before acting, so the recursive call in state 0 lands in state 1
     * rather than looping.
     */
    override fun showNextPopup() {
        if (resumeCount != 3) return

        when (readState) {
            0 -> {
                readState = 1

                // The event popup is shown only when popup is set, the chapter's readIndex is
                // below its balloon count and its eventFlag is 1. Example: readIndex 2, 5
                // balloons, flag 1 shows it. With no chapter, readIndex defaults to 1 against 0
                // balloons, so the popup is skipped and the code goes straight to state 1.
                val display = if (popup != null) {
                    val chapter = currentChapter
                    val readIndex = chapter?.readIndex ?: 1
                    val balloonCount = chapter?.balloons?.size ?: 0
                    readIndex < balloonCount && currentChapter?.eventFlag == 1
                } else {
                    false
                }
                if (display) {
                    val analytics = Bundle()
                    analytics.putString("screen_name", "lispon_event_popup")
                    AnalyticsHolder.firebaseAnalytics.logEvent("screen_view", analytics)
                    Logger2.tag("Firebase-Event")
                        .log("Event: screen_view </br> +++++ Extra data: $analytics")

                    view?.showEventPopup(popup)
                } else {
                    showNextPopup()
                }
            }
            1 -> {
                // Setting -1 here makes any later call report the popups as finished. The cover
                // status request is made only for accounts that are not unlimited, and only when a
                // story is held.
                readState = -1
                val m2 = appRepository.getAccount()
                val isUnlimited = m2?.isUnlimited ?: false
                if (!isUnlimited) {
                    val listStoryPopup = story
                    if (listStoryPopup != null) {
                        AsyncRunner.track(
                            AsyncRunner.execute(
                                storyRepository.getCoverStatus(listStoryPopup.id),
                                StoryStatusCallback(this, 0)
                            ), disposables
                        )
                    }
                }

                // Called for every account; loadQuestBonus returns early for unlimited ones.
                loadQuestBonus()
            }
            else -> view?.onPopupsFinished()
        }
    }

    /**
     * Lists the activities that can handle the intent and returns the first whose package name
     * starts with the given prefix, so the match is by prefix, not equality. Returns null when
     * none match.
     */
    fun findActivityByPackage(packageName: String, shareIntent: Intent): ActivityInfo? {
        val activities = context.packageManager
            .queryIntentActivities(shareIntent, 0)
        for (activity in activities) {
            val activityInfo = activity.activityInfo
            val packageName1 = activityInfo.packageName
            if (packageName1.startsWith(packageName)) {
                return activityInfo
            }
        }
        return null
    }

    /**
     * Moves to the next quest with a fresh 3000 ms countdown that is not yet started. With
     * updateData true (the countdown expired), only the view is told the time is up. With false (a
     * skip), the quest is hidden and the next one is shown at once.
     */
    fun showNextFlow(updateData: Boolean) {
        questIndex += 1
        timerDelay = 3000L
        startedAt = 0L
        if (updateData) {
            view?.onQuestTimeUp()
        } else {
            view?.hideQuest()
            showNextItem()
        }
    }

    override fun isFacebookInstalled(): Boolean {
        return AppUtils.isAppInstalled(context, "com.facebook.katana")
    }

    /**
     * Past the end of the list the quest is hidden and nothing is scheduled. Example: with 2
     * quests and questIndex 2, it only hides. Otherwise the quest is shown and the countdown
     * starts one second later through delayHandler, which cancelPendingCallbacks can still drop.
     */
    override fun showNextItem() {
        if (questIndex >= quests.size) {
            view?.hideQuest()
            return
        }
        view?.showQuest(quests[questIndex])
        delayHandler.value.postDelayed({ scheduleNextFlow() }, 1000L)
    }

    /**
     * The first call creates mainHandler; later calls return the same instance.
     */
    fun timerHandler(): Handler {
        return mainHandler.value
    }

    /**
     * The next chapter is opened in every case. Only resetPrompt clears the pending prompt flag
     * and posts event 24 with no payload.
     */
    override fun continueReading(resetPrompt: Boolean) {
        if (resetPrompt) {
            appRepository.setPendingPrompt(false)
            // If no shared bus exists yet, one is created and stored in EventBusHolder.instance so
            // later posts reuse it.
            var bus = EventBusHolder.instance
            if (bus == null) {
                bus = EventBusHolder()
                EventBusHolder.instance = bus
            }
            bus.bus.post(EventMessage(24, null))
        }
        view?.openNextChapter(story, currentDetailedChapter, nextChapter)
    }

    /**
     * The lock is taken even when no view is attached. A missing story gives empty title and
     * author in the share text.
     */
    override fun shareToTwitter() {
        if (isBusy) return
        lockAction()

        val screen = view
        if (screen != null) {
            val current = story
            val text = context.getString(
                R.string.share_twitter_reading,
                current?.title ?: "",
                current?.authorName ?: ""
            )
            screen.openTwitterShare(text)
        }
    }

    /**
     * Returns without acting when there is no current detailed chapter or story. A chapter with no
     * questions and a limited account fetches the ending summary for ChapterStartCallback to
     * decide; otherwise an unforced call by any account that is not unlimited shows the next
     * chapter; the rest start the chapter on the server. Example: an unlimited account fails the
     * first two tests and always starts the chapter. A null account fails the first test and,
     * unless force is set, shows the next chapter.
     */
    fun proceedToChapter(force: Boolean) {
        val chapter = currentDetailedChapter ?: return
        val current = story ?: return
        val account = appRepository.getAccount()
        val questions = chapter.questions
        if ((questions == null || questions.isEmpty()) && account != null && !account.isUnlimited) {
            view?.showLoading()
            AsyncRunner.track(
                AsyncRunner.execute(
                    storyRepository.getEndingSummary(chapter.uuid),
                    ChapterStartCallback(this, account, chapter, current)
                ), disposables
            )
        } else if (!force && account?.isUnlimited != true) {
            showNextChapter()
        } else {
            AsyncRunner.track(
                AsyncRunner.execute(
                    storyRepository.startChapter(chapter.uuid),
                    StoryActionCallback(this, 4)
                ), disposables
            )
        }
    }

    /**
     * The check is left to reviewManager. The analytics event is logged before the view shows the
     * request.
     */
    override fun requestReviewIfNeeded() {
        if (canRequestReview()) {
            AnalyticsHolder.firebaseAnalytics.logEvent("review_request_appeared", null)
            Logger2.tag("Firebase-Event")
                .log("Event: review_request_appeared </br> +++++ Extra data: null")

            view?.showReviewRequest()
        }
    }

    /**
     * The component names the exact activity found, by its application's package and activity
     * name, so the intent cannot go to another app. Assigning flags replaces any flags the intent
     * already had.
     */
    fun launchSharingApp(activityInfo: ActivityInfo, lineIntent: Intent) {
        val component = ComponentName(
            activityInfo.applicationInfo.packageName,
            activityInfo.name
        )
        lineIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        lineIntent.flags = 270532608
        lineIntent.component = component

        view?.startShareIntent(lineIntent)
    }

    /**
     * removeCallbacksAndMessages(null) drops everything posted through that Handler instance. Both
     * are cleared, so neither a running countdown nor a pending one-second start can fire
     * afterwards.
     */
    override fun cancelPendingCallbacks() {
        timerHandler().removeCallbacksAndMessages(null)
        delayHandler.value.removeCallbacksAndMessages(null)
    }

    /**
     * Works like lockAction but sets isRequesting. The timer runs on the io scheduler and the flag
     * is cleared on the main thread.
     */
    fun lockChapterNavigation() {
        isRequesting = true
        disposables.add(
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isRequesting = false }
        )
    }

    override fun onCoinPurchaseTapped() {
        if (isBusy) return
        lockAction()

        view?.openCoinPurchase()
    }

    /**
     * Does nothing once every quest has been passed. The bonus is claimed for the current quest
     * and the story id, or 0 without a story. Both the success and the error handler receive
     * toNextChapter, so either can carry on to the next chapter.
     */
    override fun checkBonusAvailability(toNextChapter: Boolean) {
        if (questIndex >= quests.size) return

        val g: Single<Any> = storyRepository.claimQuestBonus(
            story?.id ?: 0,
            quests[questIndex].id
        )
        val callback = ResultBuilder<Any>()
        callback.onSuccess = BonusCheckCallback(toNextChapter, this, 1)
        callback.onError = BonusErrorCallback(toNextChapter, this)
        g.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
    }

    /**
     * Locks the user from carrying out any new action.
     * Unlock after a second.
     */
    fun lockAction() {
        isBusy = true
        disposables.add(
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isBusy = false }
        )
    }

    override fun onCtaTapped() {
        if (isBusy) return
        lockAction()
        view?.showCta()
    }

    /**
     * Posts event 29 with the story's id and uuid, or -1 and an empty string, so listeners holding
     * the same story reload it (see onEvent). After that, a next chapter that carries a notice,
     * with notices enabled, records the read time. It opens directly when
     * ReadingPrefs.shouldWarnChapter returns true, storing the confirmation time under the chapter
     * id; otherwise the notice is shown. Without a notice the chapter opens directly.
     */
    fun showNextChapter() {
        val current = story
        val storyId = current?.id ?: -1
        val storyUuid = current?.uuid ?: ""
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.bus.post(EventMessage(29, listOf(storyId, storyUuid)))

        if (nextChapter?.showsNotice == true && appRepository.isNoticeEnabled()) {
            if (nextChapter != null) {
                ReadingPrefs.setLastReadAt(
                    AppContextHolder.appContext,
                    System.currentTimeMillis()
                )
                if (nextChapter?.showsNotice == true && appRepository.isNoticeEnabled()) {
                    if (ReadingPrefs.shouldWarnChapter(context, nextChapter)) {
                        ReadingPrefs.setWarningConfirmedAt(
                            AppContextHolder.appContext,
                            nextChapter?.id.toString(),
                            System.currentTimeMillis()
                        )
                        view?.openNextChapter(story, currentDetailedChapter, nextChapter)
                    } else {
                        view?.showChapterNotice(nextChapter)
                    }
                }
            }
        } else {
            view?.openNextChapter(story, currentDetailedChapter, nextChapter)
        }
    }

    /**
     * Unlimited accounts always pass. Otherwise cost plus secondaryCost is compared with the total
     * star balance, which is 0 without an account or a balance. Example: costs 3 and 2 against a
     * balance of 4 give 5 > 4, so the screen is told and false is returned. A sum equal to the
     * balance passes.
     */
    override fun checkStarsForChoice(
        question: Question,
        payment: Choice,
        transition: Boolean
    ): Boolean {
        val m2 = appRepository.getAccount()
        var canUnlock = true
        if (m2 != null && m2.isUnlimited) {
            return true
        }

        val money = m2?.starBalance?.total() ?: 0
        val newSum = payment.cost + 0 + payment.secondaryCost
        val title: String
        val reason: String
        if (newSum > money) {
            title = "表紙 - 話一覧"
            reason = "star不足"
            canUnlock = false
        } else {
            title = ""
            reason = ""
        }
        if (!canUnlock) {
            view?.showInsufficientStars(
                story, currentDetailedChapter,
                title, newSum, reason
            )
        }
        return canUnlock
    }

    /**
     * Requests share info for the story, or for id -1 without one. ShareResultCallback receives
     * the message to attach.
     */
    fun shareStoryAchievement(message: String) {
        view?.showLoading()
        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.getShareInfo(story?.id ?: -1),
                ShareResultCallback(this, message, 1)
            ), disposables
        )
    }

    /**
     * A plain-text send intent is aimed at the activity found by package prefix. If none is found,
     * nothing happens and no popup step follows.
     */
    override fun shareToFacebook(message: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        val packageName = "com.facebook.katana"
        val facebookInfo = findActivityByPackage(
            packageName,
            shareIntent
        )

        if (facebookInfo != null) {
            launchSharingApp(facebookInfo, shareIntent)
        }
    }

    /**
     * Shown only when a campaign is held, the account is not unlimited and a view is attached. A
     * story without a campaignId sends 0.
     */
    fun showCampaignInfo() {
        if (campaign != null) {
            val m2 = appRepository.getAccount()
            if (m2?.isUnlimited != true) {
                val screen = view
                if (screen != null) {
                    val campaignId = story?.campaignId ?: 0
                    val date = DateFormatter.parse(campaign?.endDate)
                    screen.showCampaign(campaignId, date, campaign!!.message)
                }
            }
        }
    }

    override fun disableAds() {
        appRepository.setAdsDisabled(true)
    }

    /**
     * A countdown already used up reports the time as over at once. Otherwise the start time is
     * recorded so resumeTimer can work out what is left. Example: after a pause that left 1800,
     * the time-up fires 1.8 seconds later.
     */
    override fun scheduleNextFlow() {
        if (timerDelay <= 0L) {
            showNextFlow(true)
        } else {
            startedAt = SystemClock.uptimeMillis()
            timerHandler().postDelayed({ showNextFlow(true) }, timerDelay)
        }
    }

    /**
     * The given story is kept at once and then requested again by id, or by -1 when null.
     * StoryLoadCallback receives the original object.
     */
    override fun bindStory(story: Story?) {
        this.story = story

        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.getStory(story?.id ?: -1),
                StoryLoadCallback(this, story, 10)
            ), disposables
        )
    }

    override fun onStoryLoaded(story: Story) {
        view?.showStory(story)
    }

    /**
     * When the app is missing or no story is held, the next popup step runs instead of sharing.
     * When the app is installed but no matching activity is found, nothing happens.
     */
    override fun shareToLine(message: String) {
        val lineStr = "jp.naver.line.android"
        if (AppUtils.isAppInstalled(context, lineStr) && story != null) {
            val lineIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }
            val packageName2 = "jp.naver.line.android"
            val lineInfo = findActivityByPackage(
                packageName2,
                lineIntent
            )

            if (lineInfo != null) {
                launchSharingApp(lineInfo, lineIntent)
            }
        } else {
            showNextPopup()
        }
    }

    /**
     * Loads the chapter for the question and passes it through QuestionResultCallback, in mode 1
     * and used as a function returning the next request. QuestionSelectCallback receives whatever
     * that request emits.
     */
    override fun selectQuestion(question: Question, questionUuid: String) {
        if (isBusy) return
        lockAction()

        view?.showLoading()
        val chapterRequest = storyRepository.getChapter(questionUuid)
        AsyncRunner.track(
            AsyncRunner.execute(
                chapterRequest.flatMap { QuestionResultCallback(this, questionUuid, 1)(it) as Single<NovelChapter> },
                QuestionSelectCallback(this, question, 15)
            ), disposables
        )
    }

    /**
     * Skipped while a purchase or unlock is already in flight. Buttons are locked and loading is
     * shown before the request starts.
     */
    override fun purchaseChapter(
        chapter: DetailedChapter,
        transition: Boolean
    ) {
        if (isRequesting) return
        lockChapterNavigation()

        view?.lockButtons()
        view?.showLoading()

        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.purchaseChapter(chapter.uuid, transition),
                PurchaseResultCallback(this, 6)
            ), disposables
        )
    }

    /**
     * Sends the current detailed chapter's uuid (empty without one), the chosen id and the
     * transition value. QuestionResultCallback in mode 0 receives the question uuid.
     */
    override fun answerQuestion(
        choice: Choice,
        transition: Int,
        questionUuid: String
    ) {
        view?.showAnswerLoading()

        val detailedChapter = currentDetailedChapter
        val uuid = detailedChapter?.uuid ?: ""

        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.answerQuestion(uuid, choice.id, transition),
                QuestionResultCallback(this, questionUuid, 0)
            ), disposables
        )
    }

    override fun onMenuTapped() {
        if (isBusy) return
        lockAction()
        view?.openMenu()
    }

    /**
     * The get_reward event is logged only from the share UI. Each tap draws a new session id from
     * 1 to 10000 inclusive, so reward events from an earlier video no longer match in onEvent.
     */
    override fun onRewardVideoTapped(isShareUI: Boolean) {
        if (isBusy) return
        lockAction()

        if (isShareUI) {
            val bundle = Bundle()
            bundle.putString("location", "ハーフモーダル")
            AnalyticsHolder.firebaseAnalytics.logEvent("get_reward", bundle)
            Logger2.tag("Firebase-Event")
                .log("Event: get_reward </br> +++++ Extra data: $bundle")
        }

        val generateRandom = (1..10000).random(Random.Default)
        rewardSession = generateRandom
        view?.showRewardVideo(generateRandom, isShareUI)
    }

    override fun isInstagramInstalled(): Boolean {
        val shareInstaStr = "com.instagram.android"
        return AppUtils.isAppInstalled(context, shareInstaStr)
    }

    /**
     * Sets isBusy without a timer, so taps stay blocked until something clears it, such as
     * reloadChapter.
     */
    override fun reloadStory(chapterToPurchase: Story) {
        if (isBusy) return
        isBusy = true
        disposables.add(
            AsyncRunner.execute(
                storyRepository.refreshStory(chapterToPurchase),
                StoryActionCallback(this, 7)
            )
        )
    }

    /**
     * The chapter uuid serves as the Adjust event token, and an empty one sends nothing. With no
     * account, userId is null and its toString gives the text "null" as the parameter.
     */
    override fun trackAdjustEvent(chapterUuid: String) {
        val m2 = appRepository.getAccount()
        val userId = m2?.userId
        if (chapterUuid.isNotEmpty()) {
            val g5 = AdjustEvent(chapterUuid)
            g5.addCallbackParameter("user_id", userId.toString())
            Adjust.trackEvent(g5)
            Logger2.tag("Adjust-Event")
                .log("Event: $g5")
        }
    }

    /**
     * Example with no ending message: call 1 raises the count to 1 and recurses, the inner call
     * raises it to 2 and starts the single Firebase read, and both calls then reach showNextPopup,
     * which does nothing because the count is not 3. When the message is shown, the count stays at
     * 1 until the next call. From 3 on, every call reports the popups as finished before stepping
     * the popups.
     */
    override fun onResumeCounted() {
        if (++resumeCount == 1) {
            val detail = endingMessage
            if (detail != null) {
                val screen = view
                if (screen != null) {
                    screen.showEndingMessage(detail)
                } else {
                    onResumeCounted()
                }
            } else {
                onResumeCounted()
            }
        } else if (resumeCount == 2) {
            FirebaseDatabase.getInstance()
                .getReference()
                .child("lispon_event_popup")
                .addListenerForSingleValueEvent(EventPopupListener(this))
        }
        if (resumeCount >= 3) {
            view?.onPopupsFinished()
        }
        showNextPopup()
    }

    /**
     * Requests the next chapters, then binds the chapters already held without waiting for that
     * request. The banner is requested only when a story is held. The top button gets its text and
     * icon in every case.
     */
    override fun getData() {
        //loading for async task
        view?.showLoading()

        val detailUuid = story?.uuid ?: ""
        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.getNextChapters(detailUuid),
                ChapterResultCallback(this, 1)
            ), disposables
        )

        view?.bindChapters(story, currentChapter, nextChapter)

        val current = story
        if (current != null) {
            disposables.add(
                AsyncRunner.execute(
                    storyRepository.getBanner(current.id),
                    StoryActionCallback(this, 0)
                )
            )
        }

        // to top
        view?.setTopButtonText(context.resources.getString(R.string.go_top))

        val drawable = R.drawable.button_afterpage_coverpage
        view?.setTopButtonIcon(drawable)
    }

    /**
     * The profile and story status are zipped, so the callback runs only once both succeed and
     * receives them as one Pair. The ending summary request is independent of that and runs even
     * without a story, using an empty uuid when no detailed chapter is held.
     */
    override fun refreshStatus() {
        val current = story
        if (current != null) {
            val id = current.id
            val userProfile = appRepository.loadProfile()
            val coverStatus = storyRepository
                .getStoryStatus(id)
                .map { it }

            val onNext = Single.zip(
                userProfile,
                coverStatus,
                BiFunction { profile, status -> Pair(profile, status) }
            )
            AsyncRunner.track(
                AsyncRunner.execute(
                    onNext,
                    StoryActionCallback(this, 1)
                ), disposables
            )
        }

        val detailUuid = currentDetailedChapter?.uuid ?: ""
        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.getEndingSummary(detailUuid),
                ReadingStateCallback(this, 1)
            ), disposables
        )
    }

    /**
     * A story and a banner must both be present before the lock is taken. The analytics event
     * carries numeric ids for stories without a uuid, and uuids otherwise.
     */
    override fun onBannerTapped() {
        if (story == null) return
        val bs = bannerStory ?: return
        if (isBusy) return
        lockAction()

        val current = story
        if (current != null) {
            // Analytics tool
            if (!current.hasUuid()) {
                val bundle = Bundle()
                bundle.putInt("story_id", current.id)
                bundle.putInt("chapter_id", current.marker.chapterId)
                AnalyticsHolder.logEvent("read_completed_banner_tapped", bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("story_uuid", current.uuid)
                bundle.putString("chapter_uuid", current.marker.chapterUuid)
                AnalyticsHolder.logEvent("read_completed_banner_tapped", bundle)
            }
        }

        // CCI banners also receive the story; other banners receive only the banner.
        if (bs.bannerStory.isBannerCCI()) {
            view?.openBannerCci(bs, story)
        } else {
            view?.openBanner(bs)
        }
    }

    /**
     * Accounts that are not unlimited load the quest list here; AccountResultCallback in mode 1
     * handles the result.
     */
    override fun loadQuestBonus() {
        val m2 = appRepository.getAccount()
        val isUnlimited = m2?.isUnlimited ?: false
        if (isUnlimited) return

        AsyncRunner.track(
            AsyncRunner.execute(
                sessionRepository.getQuests(),
                AccountResultCallback(this, 1)
            ), disposables
        )
    }

    /**
     * Testers never get the interstitial. For others it is shown only when the ad is loaded and
     * ready and a network is present. Every other case falls to showAdvertisementOrData.
     */
    override fun showInterstitialOrContinue(hasNetwork: Boolean) {
        val m2 = appRepository.getAccount()
        val isTester = m2?.isTester ?: false
        if (!isTester) {
            val c0 = ReadingInterstitialAds.interstitialAd
            val isMaxInterReady = c0?.isReady ?: false
            if (isMaxInterReady && hasNetwork) {
                view?.showInterstitial()
                return
            }
        }
        showAdvertisementOrData()
    }

    override fun updateAdvertisement(ad: DetailAdvertisement?) {
        advertisement = ad
    }

    override fun reloadAccount() {
        view?.showLoading()
        AsyncRunner.track(
            AsyncRunner.execute(
                appRepository.fetchCurrentUser(),
                ChapterResultCallback(this, 0)
            ), disposables
        )
    }

    /**
     * Handles bus codes 29, 3, 34 and 0; any other code is ignored. A payload with the wrong type
     * makes the branch return without acting.
     */
    override fun onEvent(c: Int, obj: Any?) {
        when (c) {
            29 -> {
                // Payload is [id, uuid], as posted by showNextChapter. The story is reloaded when
                // the id matches and is not -1, or when the uuid matches and is not empty.
                val attrs = obj as? List<*> ?: return
                val idNovel = attrs[0] as? Int ?: return
                val uuid = attrs[1] as? String ?: return
                val isSameAsCurrent = idNovel != -1 && idNovel == story?.id

                val isSameAsNext = uuid.isNotEmpty() && uuid == story?.uuid
                if (isSameAsCurrent || isSameAsNext) {
                    story?.let {
                        AsyncRunner.track(
                            AsyncRunner.execute(
                                storyRepository.refreshStory(it),
                                ReadingStateCallback(this, 0)
                            ), disposables
                        )
                    }
                }
            }
            3 -> {
                // Payload is [id, in-list flag]; missing values default to -1 and false. Only the
                // story with that id is updated, both in the model and on the favourite icon.
                val attrs = obj as? List<*> ?: return
                val idNovel = attrs[0] as? Int ?: -1
                val readLater = attrs[1] as? Boolean ?: false

                val current = story
                if (current != null && current.id == idNovel) {
                    val isFavorite = readLater

                    current.isInMyList = isFavorite
                    view?.setFavorite(isFavorite)
                }
            }
            34 -> {
                val event = obj as? VideoRewardActivity.RewardEventData ?: return
                val status = event.screenCode

                // Only screen codes 6 (reward video) and 9 (bonus video) from the current session
                // are handled. Any signal not listed reaches the matching failure handler.
                if ((status == 6 || status == 9) && rewardSession == event.sessionId) {
                    val signal = event.signal
                    val data = event.extras
                    when (status) {
                        6 -> {
                            when (signal) {
                                "time_out" -> view?.onRewardTimeout()
                                "prepare" -> view?.onRewardPrepare()
                                "play" -> view?.onRewardPlay()
                                "close" -> view?.onRewardClose()
                                "watched" -> view?.onRewardWatched()
                                else -> view?.onRewardFailed()
                            }
                        }
                        9 -> {
                            when (signal) {
                                "time_out" -> view?.onBonusVideoTimeout()
                                "prepare" -> view?.onBonusVideoPrepare()
                                "play" -> view?.onBonusVideoPlay()
                                "close" -> view?.onBonusVideoClose()
                                "watched" -> view?.onBonusVideoWatched()
                                "got_bonus" -> {
                                    // A got_bonus event without a Bonus under "key_bonus_reward"
                                    // shows nothing. Otherwise DispatcherHolder turns the bonus
                                    // into a pair of messages for the view.
                                    val bonus = data?.getParcelable<Bonus>("key_bonus_reward")
                                    if (bonus != null) {
                                        val messages = DispatcherHolder.formatBonus(context, bonus)
                                        view?.onBonusGot(messages.first, messages.second)
                                    }
                                }
                                else -> view?.onBonusVideoFailed()
                            }
                        }
                    }
                }
            }
            0 -> {
                // The payload is a list whose first item, when it is an unlimited UserProfile,
                // tells the view unlimited was activated.
                val list = obj as? List<*>
                val profile = list?.firstOrNull()
                if (profile is UserProfile && profile.isUnlimited) {
                    view?.onUnlimitedActivated()
                }
            }
        }
    }

    /**
     * Needs a story. Like reloadStory, it sets isBusy without a timer.
     */
    override fun loadRelated() {
        val s1 = story ?: return
        if (isBusy) return
        isBusy = true

        val action = PurchaseResultCallback(this, 4)
        disposables.add(AsyncRunner.execute(storyRepository.loadRelated(s1.id), action))
    }

    /**
     * Unlimited accounts hide the ads, the quest and the reward button. Other accounts only get
     * the ads shown; the quest and reward visibility is left as it was.
     */
    override fun updateUnlimitedState() {
        val m2 = appRepository.getAccount()
        val isUnlimited = m2?.isUnlimited ?: false
        if (isUnlimited) {
            view?.setAdsVisible(false)
            view?.hideQuest()
            view?.setRewardVisible(false)
            return
        }
        view?.setAdsVisible(true)
    }

    /**
     * Loads the chapter with this uuid; ChapterResultCallback in mode 3 handles the result.
     */
    override fun openChapterByUuid(nextChapterUuid: String) {
        if (isBusy) return
        lockAction()

        view?.showLoading()

        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.getChapter(nextChapterUuid),
                ChapterResultCallback(this, 3)
            ), disposables
        )
    }

    /**
     * Opens the chapter on the server; AccountResultCallback in mode 9 handles the result.
     */
    override fun openChapterDetail(chapter: DetailedChapter) {
        if (isBusy) return
        lockAction()

        view?.showLoading()

        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.openChapter(chapter.uuid),
                AccountResultCallback(this, 9)
            ), disposables
        )
    }

    /**
     * Cancelling first keeps the old countdown from firing after the skip. Passing false shows the
     * next quest at once instead of reporting the time as up.
     */
    override fun skipQuest() {
        if (isBusy) return
        lockAction()

        cancelPendingCallbacks()
        showNextFlow(false)
    }

    /**
     * The balance must cover both starPrice and cost.amount. Example: a balance of 10 with
     * starPrice 8 and cost 12 fails, and the insufficient message shows 12. Without an account the
     * balance counts as 0.
     */
    override fun unlockWithStars(chapter: DetailedChapter) {
        if (isRequesting) return
        lockChapterNavigation()

        var currentPoints = 0
        val account = appRepository.getAccount()
        if (account != null) {
            currentPoints = account.starBalance!!.total()
        }

        if (currentPoints >= chapter.starPrice && currentPoints >= chapter.cost.amount) {
            view?.lockButtons()
            view?.showLoading()

            AsyncRunner.track(
                AsyncRunner.execute(
                    storyRepository.unlockWithStars(chapter.uuid),
                    ChapterResultCallback(this, 5)
                ), disposables
            )
        } else {
            view?.showInsufficientStars(
                story, chapter, "読了",
                chapter.cost.amount, "star不足"
            )
        }
    }

    override fun increaseLike() {
        ++additionalLikes
        Logger2.root.debug("onIncreaseLike numAdditionLike $additionalLikes")
    }

    /**
     * A read method of type "consumable" gets the first label; every other type gets the second.
     */
    override fun showReadMethod(chapter: DetailedChapter, readMethod: ReadMethod) {
        if (isBusy) return
        lockAction()

        val readMethod2 = if (readMethod.type == "consumable") {
            "従量"
        } else {
            "トライアル"
        }

        view?.openChapterPurchase(
            chapter, "読了",
            readMethod2
        )
    }

    override fun onClose() {
        view?.onClose()
    }

    /**
     * Nothing happens without an account. Accounts with unlimitedPeep share at once. Accounts
     * already at the maximum, or reaching it after the current bonus amount (0 without one), first
     * see a confirmation dialog whose positive action shares. All others share at once.
     */
    override fun shareAchievement(message: String) {
        val unlimited = appRepository.getAccount()

        if (unlimited != null) {
            val bonusState = appRepository.getBonusState()
            val maxReward = bonusState?.bonus?.amount ?: 0

            if (unlimited.unlimitedPeep) {
                shareStoryAchievement(message)
            } else if (unlimited.isPeepMax()) {
                view?.showConfirmDialog(
                    R.string.max_peep_title, R.string.max_peep_twitter_message,
                    R.string.still_share, R.string.close, { shareStoryAchievement(message) }
                )
            } else if (unlimited.isPeepMaxAfterBonus(maxReward)) {
                view?.showConfirmDialog(
                    R.string.max_peep_after_bonus_title,
                    R.string.max_peep_twitter_after_bonus_message, R.string.still_share,
                    R.string.close, { shareStoryAchievement(message) }
                )
            } else {
                shareStoryAchievement(message)
            }
        }
    }

    /**
     * ShareImageTask runs on the background thread started by doAsync and receives this presenter.
     */
    override fun shareImage(
        theme: Bitmap?,
        advertiserName: String?,
        showInUnity: Boolean,
        initialQuestionUuid: String
    ) {
        doAsync {
            ShareImageTask(theme, advertiserName, this@NovelReadingPresenter, showInUnity, initialQuestionUuid).invoke(this)
        }
    }

    /**
     * Unlimited accounts see only a notice. Others request the story's status, using id -1 when no
     * story is held.
     */
    override fun loadStoryStatus() {
        val unlimited = appRepository.getAccount()?.isUnlimited ?: false
        if (unlimited) {
            view?.showUnlimitedNotice()
        } else {
            AsyncRunner.track(
                AsyncRunner.execute(
                    storyRepository.getStoryPeepStatus(story?.id ?: -1),
                    StoryStatusCallback(this, 1)
                ), disposables
            )
        }
    }

    /**
     * Loads the story's details, using id -1 when no story is held; PurchaseResultCallback in mode
     * 2 handles the result.
     */
    override fun loadStoryDetail() {
        view?.showLoading()

        val g = AsyncRunner.execute(
            storyRepository.getStoryDetail(story?.id ?: -1),
            PurchaseResultCallback(this, 2)
        )
        disposables.add(g)
    }

    /**
     * Does nothing without a view. Without an account or inquiry text, the feedback screen gets an
     * empty string.
     */
    override fun openFeedback() {
        val screen = view ?: return
        val words = appRepository.getAccount()?.inquiryText ?: ""
        screen.openFeedback(words)
    }

    /**
     * Skipped for unlimited accounts. Buttons are locked before the request so nothing can be
     * tapped while the status is unknown.
     */
    override fun loadUnlockStatus() {
        val m2 = appRepository.getAccount()
        val isUnlimited = m2?.isUnlimited ?: false
        if (isUnlimited) return

        view?.lockButtons()
        view?.showLoading()

        AsyncRunner.track(
            AsyncRunner.execute(
                storyRepository.getUnlockStatus(currentDetailedChapter?.uuid ?: ""),
                AccountResultCallback(this, 0)
            ), disposables
        )
    }

    /**
     * A story already in the list opens the favourite menu behind a short lock lasting the
     * platform's medium animation time; the removal itself goes through onFinish. Adding one sets
     * isBusy with no timer, logs add_mylist for a real id and sends the request.
     */
    override fun onFavoriteTapped() {
        if (isBusy) return
        val current = story ?: return

        if (current.isInMyList) {
            isBusy = true
            disposables.add(
                Observable.timer(
                    context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
                    TimeUnit.MILLISECONDS
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isBusy = false }
            )
            view?.openFavoriteMenu()
        } else {
            if (isBusy) return
            isBusy = true
            val storyId = current.id
            if (storyId != -1) {
                val bundle = Bundle()
                bundle.putInt("story_id", storyId)
                bundle.putString("location", "読了")
                AnalyticsHolder.firebaseAnalytics.logEvent("add_mylist", bundle)
                Logger2.tag("Firebase-Event")
                    .log("Event: add_mylist </br> +++++ Extra data: $bundle")
            }
            disposables.add(
                AsyncRunner.execute(
                    storyRepository.setFavorite(story?.id ?: -1, true),
                    AccountResultCallback(this, 5)
                )
            )
        }
    }

    override fun isTwitterInstalled(): Boolean {
        val shareTwtStr = "com.twitter.android"
        return AppUtils.isAppInstalled(context, shareTwtStr)
    }

    /**
     * Needs a current chapter. The comment text is passed on even when null, and the chapter
     * number is sent as a string.
     */
    override fun submitComment(comment: String?) {
        val chapter = currentChapter ?: return
        view?.showLoading()
        disposables.add(
            AsyncRunner.execute(
                storyRepository.postComment(chapter.uuid, comment, chapter.number.toString()),
                ReadingStateCallback(this, 7)
            )
        )
    }

    override fun isLineInstalled(): Boolean {
        val shareLineStr = "jp.naver.line.android"
        return AppUtils.isAppInstalled(context, shareLineStr)
    }

    /**
     * Nothing is sent while the count is 0. The count is reset as soon as the request starts,
     * whatever its result. Without a current chapter the count is kept for a later call.
     */
    override fun sendLikes() {
        val additionResult = additionalLikes
        if (additionResult <= 0) return
        val chapter = currentChapter
        if (chapter != null) {
            AsyncRunner.execute(
                appRepository.sendLikes(chapter.uuid, chapter.number, additionResult)
            ) { }
            additionalLikes = 0
        }
    }

    /**
     * Tracks the tap with the chapter's id and uuid, or -1 and an empty string, then opens the
     * gacha page built from the story's gachaId. Without a story only the lock is taken.
     */
    override fun onGachaTapped() {
        if (isBusy) return
        lockAction()

        val current = story
        if (current != null) {
            val chapter = currentChapter
            AnalyticsHolder.trackGacha(
                current,
                chapter?.id ?: -1,
                chapter?.uuid ?: "",
                "読了"
            )
            view?.openGacha(
                AppUtils.buildUrl(context, "https://pages.reader.example/story/gacha", current.gachaId),
                current
            )
        }
    }

    override fun onImageTapped(storyImageId: Int) {
        if (isBusy) return
        lockAction()

        view?.showImage(storyImageId)
    }

    override fun onReviewCheerTapped() {
        AnalyticsHolder.firebaseAnalytics.logEvent("review_cheer_tapped", null)
        Logger2.tag("Firebase-Event")
            .log("Event: review_cheer_tapped </br> +++++ Extra data: null")
        view?.openReviewCheer()
    }

    /**
     * Goes to reviewManager directly, without the canRequestReview check used by
     * requestReviewIfNeeded.
     */
    override fun onReviewTapped() {
        reviewManager.requestReview()
    }

    override fun isFavorite(): Boolean {
        return story?.isInMyList ?: false
    }

    override fun launchReview() {
        reviewManager.requestReview()
    }

    override fun onReviewDeclined() {}

    override fun onReviewPostponed() {}

    override fun canRequestReview(): Boolean {
        return reviewManager.canRequestReview()
    }

    /**
     * Null while no view is attached.
     */
    override fun finishScreen(): FinishScreen? = view

    /**
     * The removal from the favourites was confirmed. As with the add in onFavoriteTapped, taps
     * stay blocked until the request reports back; then the story and the icon show it removed.
     */
    override fun onFinish() {
        val current = story ?: return
        if (isBusy) return
        isBusy = true
        // The model and the icon change only in the success callback, which is also the only place
        // isBusy is cleared for this request.
        disposables.add(
            AsyncRunner.execute(storyRepository.setFavorite(current.id, false)) {
                isBusy = false
                current.isInMyList = false
                view?.setFavorite(false)
            }
        )
    }

    // The steps of the presenter under the names its request callbacks call them.

    /** The next chapter is known (nextChapter): it is shown, asking first when it carries a notice. */
    fun showReadCompletion() = showNextChapter()

    /**
     * The finished chapter's data is in: the screen goes on to its next step (the ending message,
     * then the popups; see onResumeCounted).
     */
    fun increaseActionDone() = onResumeCounted()

    /**
     * Takes the same step as increaseActionDone and counts one more resume.
     */
    fun getNextChapter() = increaseActionDone()

    /** Goes on to the chapter now held as current, starting it on the server when [force]. */
    fun showNextChapterScreen(force: Boolean) = proceedToChapter(force)

    /** The chapter picked in the list was loaded as current: it is opened, started when [force]. */
    fun onChapterDetailLoaded(force: Boolean) = proceedToChapter(force)

    /** The story reload has reported back: taps are let through again. */
    fun reloadChapter() {
        isBusy = false
    }

    /** A quest bonus was claimed: the account, with its new balance, is loaded again. */
    fun refresh() = reloadAccount()

    /** The chapter list's order per story, as the account settings keep it (checkPassword reads it). */
    val preferences = ChapterOrder()

    inner class ChapterOrder {
        fun isDescendingOrder(storyId: String): Boolean = appRepository.checkPassword(storyId)
    }

    /** The wait-free status read last, under the name the chapter-list callback reads. */
    val chapterItem: ChapterItem?
        get() = period

    // Members the Java callbacks call
    /** Shows when the story's next free chapter comes ([period]), or hides it when no date is known. */
    fun showPublishedDate() {
        val date = period?.availableAt
        // A missing or empty availableAt hides the header instead of starting a countdown.
        if (date.isNullOrEmpty()) {
            view?.hideRestoreHeader()
        } else {
            // The parsed date starts the countdown; the second argument is always null here.
            view?.showNextChapterCountdown(DateFormatter.parse(date), null)
        }
    }
}
