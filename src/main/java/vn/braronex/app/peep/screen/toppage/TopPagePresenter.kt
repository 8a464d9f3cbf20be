/*
 * Runs the home page for one genre: it loads account data and home sections from the repositories,
 * turns the home items into section models for the view, and reports taps to Firebase Analytics
 * and Adjust. attachView is the entry point: it subscribes to the shared event bus, shows cached
 * settings and user status, and calls loadContents only when the repository data is missing or
 * stale. Integer event codes are handled in handleEvent, which reloads contents, refreshes the
 * header, quest and gift badges, or passes video-reward results to the view. The isBusy and
 * isContentTapBusy flags block repeated taps; each is set alongside a two-second timer, and
 * onResume clears both. Work runs through RxJava, with subscriptions held in disposables or in
 * giftDisposables and questDisposables, whose sizes limit new gift and quest requests.
 */
package vn.braronex.app.peep.screen.toppage

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import android.os.Bundle
import com.adjust.sdk.Adjust
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import timber.log.Timber
import app.story.cover.PairFunctionAdapter
import app.prefs.ForwardingConsumer
import prefs.RestoreCountMapper
import app.prefs.ResultHandler
import app.prefs.ViewForwardingConsumer
import com.adjust.sdk.AdjustEvent
import app.callbacks.AppSettings
import app.callbacks.ReceiptBitmapCallback
import app.peep.mapper.DateFormatter
import app.AppContainer
import app.peep.dispatch.LambdaDispatcher2
import app.event.EventBusHolder
import eventbus.PresenterEventSource
import app.author.ErrorCallback
import homescreen.CarouselOrder
import homescreen.LoadingController
import app.callbacks2.MultiBranchLambda
import app.callbacks2.QuestListLambda
import app.callbacks2.TopPageLambda
import vn.braronex.app.peep.screen.toppage.TopPageListener
import app.callbacks2.TopPageResultAction
import app.callbacks2.TopPageUpdateLambda
import vn.braronex.app.peep.screen.toppage.TopPageView
import app.callbacks2.ToppageSetupAction
import app.callbacks3.LambdaDispatcher
import app.model.ColoredSection
import app.model.HomeItemList
import app.model.HomeSectionResponse
import app.model.HomeSectionWrapper
import app.model.KeywordSection
import app.model.LinkedSection
import app.model.MiniCarousel
import model.NewArrivalSection
import app.model.QuestData
import app.model.RankingSection
import model.ReadHistorySection
import model.RecommendSection
import app.model.StorySection
import app.model.TicketData
import app.mvp.BasePresenter
import app.mvp.View2
import app.remote.api.AccountApi
import app.remote.api.QuestApi
import app.remote.api.StoryApi
import app.result.ResultBuilder
import popular.PopularTab
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.AsyncRunner
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.api.entity.Notification
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Bound to one TopPageItem for its whole life; the genre of that item goes into most analytics
 * events, and loadContents chooses its request by it. The view is stored as View2, but every call
 * casts it to TopPageView?, so a call is skipped while no view is attached.
 */
class TopPagePresenter(context: Context, @JvmField val topPageType: TopPageItem) :
    BasePresenter<View2>(context), TopPageListener {
    /**
     * Timer from startCooldownTimer, kept so onResume can dispose it.
     */
    var cooldownDisposable: Disposable? = null
    /**
     * Timer from trackContentTapped, kept so onResume can dispose it.
     */
    var contentTapDisposable: Disposable? = null
    /**
     * Set by onStoryClicked and startCooldownTimer; while it is true, onStoryClicked,
     * onMessageReceived and openUrl return at once. onResume clears it.
     */
    @JvmField
    var isBusy = false
    /**
     * Guards only trackContentTapped: a tap that arrives while it is true is neither logged nor
     * timed.
     */
    var isContentTapBusy = false
    @JvmField
    var sectionResponse: HomeItemList? = null
    /**
     * Set by event 36 and consumed by onResumeRefresh, which then reloads with the loading
     * indicator shown.
     */
    var isPendingRefresh = false
    val contentRepository: StoryApi
    val accountRepository: AccountApi
    val questRepository: QuestApi
    @JvmField
    val preferenceStore: AppSettings
    val loadingController: LoadingController
    @JvmField
    var isFirstLoad = true
    /**
     * Quest badge state; refreshRewardState clears its badge for unlimited accounts.
     */
    var behavior = QuestData(totalQuest = 0)
    /**
     * Gift ticket state; resetGiftState zeroes it, and a positive totalTicket makes
     * onTrendingOrGiftClicked store today's date.
     */
    var giftReward = TicketData(totalTicket = 0)
    /**
     * Holds gift and gacha requests; its size limits new requests in checkDailyGift.
     */
    val giftDisposables = CompositeDisposable()
    /**
     * Holds quest requests; refreshRewardState starts a new one only while this is empty.
     */
    var questDisposables = CompositeDisposable()

    /**
     * All three repositories come from AppContainer and the settings wrapper is built on the
     * constructor's context, so they are ready before attachView runs.
     */
    init {
        contentRepository = AppContainer.storyApi()
        accountRepository = AppContainer.accountApi()
        questRepository = AppContainer.questApi()
        preferenceStore = AppSettings(context)
        loadingController = LoadingController()
    }

    override fun trackContentTapped(option: Story?, notification: Notification?, sectionOrder: Int?, contentOrder: Int?, title: String?, sectionType: String?, bannerId: String?, keywordId: Int?, manualCategory: String?, type: TopPageItem) {
        // Once a tap is logged, further taps are locked out until onResume clears the flag.
        if (isContentTapBusy) {
            return
        }
        isContentTapBusy = true
        // Two-second timer delivered on the main thread. It ends in TopPageLambda through
        // ForwardingConsumer and is kept in contentTapDisposable so onResume can cancel it.
        val timer = Observable.timer(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val disposable = timer.subscribe(ForwardingConsumer(TopPageLambda(this, 1), 19))
        contentTapDisposable = disposable
        disposables.add(disposable)
        val userInfo = Bundle()
        userInfo.putString("section_name", title)
        // Later checks overwrite category, so the precedence is keyword, then banner, then
        // notification, then story, then view_all. Example: sectionType "banner", a story with id
        // 7 and keywordId 3 give "keyword".
        var category: String
        // A missing or empty sectionType starts as view_all and leaves out section_type. Any other
        // value starts empty, so manualCategory can be used when nothing below sets a type.
        if (sectionType == null || sectionType.isEmpty()) {
            category = "view_all"
        } else {
            userInfo.putString("section_type", sectionType)
            category = ""
        }
        if (sectionOrder != null) {
            userInfo.putInt("section_order", sectionOrder)
        }
        if (contentOrder != null) {
            userInfo.putInt("content_order", contentOrder)
        }
        if (option != null) {
            // A story counts when it has a non-empty uuid or an id other than -1; either one marks
            // the tap as a story.
            if (option.uuid.isNotEmpty()) {
                userInfo.putString("story_uuid", option.uuid)
                category = "story"
            }
            val storyId = option.id
            if (storyId != -1) {
                userInfo.putInt("story_id", storyId)
                category = "story"
            }
        }
        if (notification != null) {
            userInfo.putInt("notification_id", notification.id)
            category = "notification"
        }
        if (sectionType == "banner") {
            category = "banner"
        }
        if (keywordId != null) {
            userInfo.putInt("keyword_id", keywordId)
            category = "keyword"
        }
        // Example: sectionType "ranking" with no story, notification, banner or keyword leaves
        // category empty, so type is manualCategory, or absent when that is null. With an empty
        // sectionType, view_all wins and manualCategory is ignored.
        if (category.isNotEmpty()) {
            userInfo.putString("type", category)
        } else if (manualCategory != null) {
            userInfo.putString("type", manualCategory)
        }
        if (bannerId != null) {
            userInfo.putString("banner_id", bannerId)
        }
        // A/B test fields are sent for every section type except sub_carousel.
        if (option?.abTest != null && sectionType != "sub_carousel") {
            val abtestInfo = option.abTest
            userInfo.putInt("abtest_id", abtestInfo.id)
            userInfo.putString("abtest_pattern", abtestInfo.pattern)
        }
        // The page genre is added to every content tap event.
        userInfo.putString("genre", type.genre)
        AnalyticsHolder.firebaseAnalytics.logEvent("home_contents_tapped", userInfo)
        Timber.tag("Firebase-Event").i("Event: " + "home_contents_tapped" + " </br> +++++ Extra data: " + userInfo)
    }

    override fun checkDailyGift() {
        // Nothing happens without a stored account.
        val token = accountRepository.getAccount() ?: return
        // Unlimited accounts never get the gift badge; the state is cleared instead.
        if (token.isUnlimited) {
            resetGiftState()
            return
        }
        // The session id is compared with today's date in dd-MM-yyyy form. An equal value clears
        // the badge, and any other value allows a new request.
        val formattedDate = DateFormatter.format(Calendar.getInstance().time, "dd-MM-yyyy")
        if (accountRepository.getSessionId() != formattedDate) {
            // Gift and gacha events are only requested while giftDisposables.size() is at most 3.
            if (giftDisposables.size() <= 3) {
                // A mutable box shared by ErrorCallback and LambdaDispatcher, so both see the same
                // flag.
                val dateValue = Ref.BooleanRef()
                val events = contentRepository.listEvents("gift")
                val history = contentRepository.listEvents("gacha")
                val status = ErrorCallback(dateValue, 13)
                // Both event lists are requested and combined with Single.zip, so the result
                // callback runs only after both succeed. The subscription joins giftDisposables
                // and counts toward the limit above.
                AsyncRunner.addTo(AsyncRunner.subscribeBy(Single.zip(events, history, PairFunctionAdapter(status, 3)), LambdaDispatcher(this, dateValue, 23)), giftDisposables)
            }
        } else {
            resetGiftState()
        }
    }

    override fun loadUserInfo() {
        AsyncRunner.subscribeBy(accountRepository.getProfileSettings(), TopPageUpdateLambda(this, 0))
    }

    override fun loadSearchResult(number: String) {
        // The request runs in the background through RestoreCountMapper.handler, and the view's
        // notice message is cleared at once without waiting for it.
        AsyncRunner.addTo(AsyncRunner.subscribeBy(accountRepository.sendPasswordReset(number), RestoreCountMapper.handler), disposables)
        (view as TopPageView?)?.showNoticeMessage(null)
    }

    /**
     * Shows the bonus remaining time from the cached settings snapshot; with no snapshot the view
     * gets null.
     */
    fun refreshHeader() {
        (view as TopPageView?)?.showRemainingTime(accountRepository.getSettingsSnapshot()?.getBonus)
    }

    override fun trackAdjustEvent(value: String) {
        // The user id is sent as an Adjust callback parameter and is null without an account. An
        // empty event token sends nothing.
        val user = accountRepository.getAccount()
        val userId = user?.userId
        if (value.isNotEmpty()) {
            val event = AdjustEvent(value)
            event.addCallbackParameter("user_id", userId?.toString())
            Adjust.trackEvent(event)
            Timber.tag("Adjust-Event")
                .i("Event: " + event)
        }
    }

    override fun onResumeRefresh() {
        // The flag is cleared first, so each pending mark causes one reload.
        if (isPendingRefresh) {
            isPendingRefresh = false
            loadContents(true, false)
        }
    }

    override fun handleEvent(eventType: Int, payload: Any?) {
        // Event codes not listed here are ignored.
        when (eventType) {
            0 -> {
                // The payload is read as a list whose first item is the user-refresh flag. For
                // example, listOf(true) reloads with loadUserInfo true, while a non-list payload,
                // an empty list or a non-Boolean first item gives false.
                val list = payload as? List<*>
                val first = if (list != null) list.firstOrNull() else null
                val refreshUser = first as? Boolean
                // Contents are reloaded first, then daily-bonus visibility is applied, then the
                // gift check runs.
                loadContents(false, refreshUser ?: false)
                applyUserStatus()
                checkDailyGift()
            }
            36 -> {
                // Only marks a reload; onResumeRefresh performs it later.
                isPendingRefresh = true
            }
            48 -> {
                refreshHeader()
            }
            44 -> {
                refreshRewardState()
            }
            64 -> {
                // Clears the gift badge and stores today's date with setCoinKey, in the same
                // dd-MM-yyyy format that checkDailyGift uses.
                resetGiftState()
                val todayDate = DateFormatter.format(Calendar.getInstance().time, "dd-MM-yyyy")
                accountRepository.setCoinKey(todayDate)
            }
            12 -> {
                loadContents(false, true)
            }
            6 -> {
                (view as TopPageView?)?.scrollToTop()
            }
            34 -> {
                // Only a RewardEventData with resultCode 1 is handled; any other payload or code
                // is ignored.
                val data = payload as? VideoRewardActivity.RewardEventData
                when (data?.resultCode) {
                    1 -> {
                        val eventName = data.eventName
                        val extras = data.extras
                        // Any event name not listed below makes the view report a failed load.
                        when (eventName) {
                            "time_out" -> {
                                (view as TopPageView?)?.releaseBonusDialog()
                            }
                            "prepare" -> {
                                (view as TopPageView?)?.clearBonusDialog()
                            }
                            "play" -> {
                                (view as TopPageView?)?.resetBonusDialog()
                            }
                            "close" -> {
                                (view as TopPageView?)?.releaseBonusAds()
                            }
                            "watched" -> {
                                (view as TopPageView?)?.releaseBonusAds()
                            }
                            "got_bonus" -> {
                                // A got_bonus result without extras, or without a key_bonus_reward
                                // parcelable, shows nothing.
                                if (extras != null) {
                                    val bonus = extras.getParcelable<GetBonus>("key_bonus_reward")
                                    if (bonus != null) {
                                        val bonusType = extras.getString("bonus_type")
                                        (view as TopPageView?)?.showRentalTicketDialog(bonus, bonusType)
                                    }
                                }
                            }

                            else -> {
                                (view as TopPageView?)?.onLoadFailed()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun loadContents(showLoading: Boolean, loadUserInfo: Boolean) {
        // The loading indicator appears only on request. hideProgress then asks the view for its
        // empty state before the request starts.
        if (showLoading) {
            (view as TopPageView?)?.showLoading()
        }
        hideProgress()
        // The when has no else branch, so these two page types are the only cases it accepts.
        // Manga requests the user grade and Novel requests the user account.
        val gradeStream = when (topPageType) {
            TopPageItem.Manga -> accountRepository.fetchUserGrade()
            TopPageItem.Novel -> accountRepository.fetchUserAccount()
        }
        // ToppageSetupAction receives both flags, so the choices made here carry into result
        // handling. The subscription is tracked in disposables.
        AsyncRunner.addTo(AsyncRunner.subscribeBy(gradeStream, ToppageSetupAction(this, showLoading, loadUserInfo)), disposables)
    }

    override fun onOfferwallClicked() {
        // The location is a fixed label that onRewardClicked also uses.
        val bundle = Bundle().apply { putString("location", "ホーム - ボーナスアイコン") }
        AnalyticsHolder.firebaseAnalytics.logEvent("get_reward_offerwall", bundle)
        Timber.tag("Firebase-Event").i("Event: " + "get_reward_offerwall" + " </br> +++++ Extra data: " + bundle)
        // The same event is also written as a debug log line with its location.
        val message = StringBuilder().append("Firebase - event ").append("get_reward_offerwall")
            .append(" - location ")
            .append("ホーム - ボーナスアイコン")
            .toString()
        Timber.d(message)
    }

    /**
     * Only logs the ranking tap with the page genre; no navigation happens here.
     */
    override fun onRankingClicked() {
        val type = topPageType
        val eventData = Bundle().apply { putString("location", "ranking") }
        if (type != null) {
            eventData.putString("genre", type.genre)
        }
        AnalyticsHolder.firebaseAnalytics.logEvent("home_submenu_item_tapped", eventData)
        Timber.tag("Firebase-Event").i("Event: " + "home_submenu_item_tapped" + " </br> +++++ Extra data: " + eventData)
    }

    /**
     * Logs like onRankingClicked, with location search.
     */
    override fun onSearchClicked() {
        val type = topPageType
        val eventData = Bundle().apply { putString("location", "search") }
        if (type != null) {
            eventData.putString("genre", type.genre)
        }
        AnalyticsHolder.firebaseAnalytics.logEvent("home_submenu_item_tapped", eventData)
        Timber.tag("Firebase-Event").i("Event: " + "home_submenu_item_tapped" + " </br> +++++ Extra data: " + eventData)
    }

    /**
     * Only logs the tap; getInspection calls this before it opens the video screen.
     */
    override fun onRewardClicked() {
        val bundle = Bundle().apply { putString("location", "ホーム - ボーナスアイコン") }
        AnalyticsHolder.firebaseAnalytics.logEvent("get_reward", bundle)
        Timber.tag("Firebase-Event").i("Event: " + "get_reward" + " </br> +++++ Extra data: " + bundle)
    }

    override fun onQuestClicked() {
        // Unlimited accounts log ad_topic and go to the topic list. Others, including when no
        // account is stored, log quest and go to the quest screen.
        val account = accountRepository.getAccount()
        if (account != null && account.isUnlimited) {
            val type = topPageType
            val bundle = Bundle().apply { putString("location", "ad_topic") }
            if (type != null) {
                bundle.putString("genre", type.genre)
            }
            AnalyticsHolder.firebaseAnalytics.logEvent("home_submenu_item_tapped", bundle)
            Timber.tag("Firebase-Event").i("Event: " + "home_submenu_item_tapped" + " </br> +++++ Extra data: " + bundle)
            (view as TopPageView?)?.openTopicList()
        } else {
            val type = topPageType
            val bundle = Bundle().apply { putString("location", "quest") }
            if (type != null) {
                bundle.putString("genre", type.genre)
            }
            AnalyticsHolder.firebaseAnalytics.logEvent("home_submenu_item_tapped", bundle)
            Timber.tag("Firebase-Event").i("Event: " + "home_submenu_item_tapped" + " </br> +++++ Extra data: " + bundle)
            (view as TopPageView?)?.openQuestActivity()
        }
    }

    override fun onTrendingOrGiftClicked() {
        // Unlimited accounts jump to the ranking tab. Others, or no stored account, log gift and
        // open the home menu.
        val account = accountRepository.getAccount()
        if (account != null && account.isUnlimited) {
            val type = topPageType
            val bundle = Bundle().apply { putString("location", "trending_ranking") }
            if (type != null) {
                bundle.putString("genre", type.genre)
            }
            AnalyticsHolder.firebaseAnalytics.logEvent("home_submenu_item_tapped", bundle)
            Timber.tag("Firebase-Event").i("Event: " + "home_submenu_item_tapped" + " </br> +++++ Extra data: " + bundle)
            (view as TopPageView?)?.selectTab(PopularTab.RANKING)
        } else {
            val type = topPageType
            val bundle = Bundle().apply { putString("location", "gift") }
            if (type != null) {
                bundle.putString("genre", type.genre)
            }
            AnalyticsHolder.firebaseAnalytics.logEvent("home_submenu_item_tapped", bundle)
            Timber.tag("Firebase-Event").i("Event: " + "home_submenu_item_tapped" + " </br> +++++ Extra data: " + bundle)
            // With pending tickets, today's date is recorded as event 64 does, but the badge state
            // is left as it is.
            if (giftReward.totalTicket > 0) {
                val todayDate = DateFormatter.format(Calendar.getInstance().time, "dd-MM-yyyy")
                accountRepository.setCoinKey(todayDate)
            }
            (view as TopPageView?)?.openHomeMenu()
        }
    }

    /**
     * Logs only the genre, with no location.
     */
    override fun onBonusIconClicked() {
        val type = topPageType
        val eventData = Bundle()
        if (type != null) {
            eventData.putString("genre", type.genre)
        }
        AnalyticsHolder.firebaseAnalytics.logEvent("home_bonus_icon_tapped", eventData)
        Timber.tag("Firebase-Event").i("Event: " + "home_bonus_icon_tapped" + " </br> +++++ Extra data: " + eventData)
    }

    override fun onNotificationClicked(messageId: String, url: String) {
        // Reports the message id in the background, then opens the url with no title. Unlike
        // onMessageReceived, this is not guarded by isBusy.
        AsyncRunner.addTo(AsyncRunner.subscribeBy(accountRepository.verifyEmail(messageId), RestoreCountMapper.handler), disposables)
        (view as TopPageView?)?.openNotification(url, null)
        val type = topPageType
        val eventData = Bundle()
        eventData.putString("location", "ホーム")
        eventData.putString("genre", type.genre)
        AnalyticsHolder.firebaseAnalytics.logEvent("home_notification_tapped", eventData)
        Timber.tag("Firebase-Event").i("Event: " + "home_notification_tapped" + " </br> +++++ Extra data: " + eventData)
    }

    override fun onStoryClicked(option: Story, section: String?) {
        // A second tap is dropped until isBusy is cleared by onResume or setBusy; no timer is
        // started here.
        if (isBusy) {
            return
        }
        isBusy = true
        // The story update result goes, with its section name, to MultiBranchLambda.
        disposables.add(AsyncRunner.subscribeBy(contentRepository.updateStory(option), MultiBranchLambda(this, section, 1)))
    }

    override fun onMessageReceived(title: String?, url: String?) {
        if (isBusy) {
            return
        }
        // Sets isBusy before opening, so another message within two seconds is dropped.
        startCooldownTimer()
        (view as TopPageView?)?.openNotification(url, title)
    }

    override fun openUrl(url: String?) {
        if (isBusy) {
            return
        }
        startCooldownTimer()
        // Opens the url with the presenter's context, behind the same lock as onMessageReceived.
        AppUtils.openUrl(context, url)
    }

    override fun onNewArrivalClicked() {
        val type = topPageType
        val eventData = Bundle().apply { putString("location", "new_arrival") }
        if (type != null) {
            eventData.putString("genre", type.genre)
        }
        AnalyticsHolder.firebaseAnalytics.logEvent("home_submenu_item_tapped", eventData)
        Timber.tag("Firebase-Event").i("Event: " + "home_submenu_item_tapped" + " </br> +++++ Extra data: " + eventData)
        (view as TopPageView?)?.openNewStories()
    }

    override fun refreshRewardState() {
        // With no stored account, nothing changes.
        val acc = accountRepository.getAccount() ?: return
        if (acc.isUnlimited) {
            // Unlimited accounts get no quest badge, and the adapter count is reset to zero.
            behavior.isShowBadgeQuest = false
            (view as TopPageView?)?.updateAdapterCount(false, 0)
        } else if (questDisposables.size() <= 0) {
            // The active quest list is fetched only when no quest request is tracked; the result
            // goes to TopPageResultAction.
            AsyncRunner.addTo(AsyncRunner.subscribeBy(questRepository.listActiveQuests(), TopPageResultAction(this, 0)), questDisposables)
        }
    }

    fun applyUserStatus() {
        // The daily bonus entry is shown only for accounts that are not unlimited; with no account
        // the view is left unchanged.
        val isAds = accountRepository.getAccount() ?: return
        (view as TopPageView?)?.setDailyBonusVisible(!isAds.isUnlimited)
    }

    override fun attachView(sentView: View2) {
        // Fails with ClassCastException for a view that is not a TopPageView.
        view = sentView as TopPageView
        val eventSource = PresenterEventSource(this)
        // The event bus is a lazily created singleton: the first presenter to attach creates it,
        // and later ones share it.
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        // The bus subscription is kept in disposables, so it ends with the presenter's other work.
        disposables.add(eventBus.bus.subscribe(eventSource))
        // Cached settings are shown at once, before any network result arrives.
        accountRepository.getSettingsSnapshot()?.let { cachedSettings ->
            (view as TopPageView?)?.onNoticeLoaded(cachedSettings)
        }
        applyUserStatus()
        refreshHeader()
        // Contents load only when the repository reports missing or stale data; otherwise the view
        // keeps what it already shows.
        if (!accountRepository.isDataLoaded() || !accountRepository.isDataFresh()) {
            loadContents(true, false)
        }
        val settingsGroup = accountRepository.fetchSettingsGroup()
        val settingsObserver = ResultBuilder<HomeSectionResponse>()
        settingsObserver.onSuccess = TopPageUpdateLambda(this, 2)
        settingsObserver.onErrorCode = LambdaDispatcher2(this, 4)
        // Settings are fetched on the io scheduler and delivered on the main thread. Success goes
        // to TopPageUpdateLambda code 2 and error codes go to LambdaDispatcher2.
        settingsGroup.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(settingsObserver)
        // The observer is itself the disposable, so adding it after subscribe lets disposables
        // cancel it.
        AsyncRunner.addTo(settingsObserver, disposables)
        val secondaryNotice = preferenceStore.videoAdBonus?.secondaryNotice
        val hasSecondaryNotice = secondaryNotice != null && !secondaryNotice.isBlank()
        // showNotice is reached only for a Secondary page with a non-null secondaryNotice for
        // which isBlank is false, or for a Primary page with the same condition on primaryNotice.
        // Every other case returns early.
        if (!hasSecondaryNotice || topPageType != TopPageItem.Novel) {
            val primaryNotice = preferenceStore.videoAdBonus?.primaryNotice
            val hasPrimaryNotice = primaryNotice != null && !primaryNotice.isBlank()
            if (!hasPrimaryNotice || topPageType != TopPageItem.Manga) {
                return
            }
        }
        (view as TopPageView?)?.onPreload()
    }

    // Maps each home item to its section model; the "carousel" item fills the carousel list instead.
    fun buildSections(isPriorityMode: Boolean, source: HomeItemList, contentItems: HomeSectionWrapper) {
        // The view leaves its loading state before the sections are built.
        hideProgress()
        (view as TopPageView?)?.hideLoading()
        // A Ref box, so the display callback created after the loop sees the carousel list chosen
        // inside it. It stays an empty list when no carousel item exists.
        val block = Ref.ObjectRef<ArrayList<Any?>>()
        block.element = ArrayList()
        // Sections keep the order of source.items; items that produce no section are skipped.
        val flowList = ArrayList<Any>()
        for (item in source.items) {
            when (item.key) {
                "link_area" -> {
                    flowList.add(
                        KeywordSection(
                            "",
                            item.type,
                            item.title,
                            ArrayList<Story>(),
                            item.color,
                            item.isCompact,
                            item.keywordLinks ?: arrayListOf(),
                        ),
                    )
                }
                "new_arrival" -> {
                    // The stories stored under this key are appended in place to the item's own
                    // list, after the item's own stories.
                    val stories = item.stories
                    val newArrivalData = contentItems.banner.storyList[item.key]
                    if (newArrivalData != null) {
                        stories.addAll(newArrivalData)
                    }
                    flowList.add(
                        NewArrivalSection(
                            item.link,
                            item.type,
                            item.title,
                            stories,
                            item.color,
                            item.homeItemBanner,
                        ),
                    )
                }
                "banner" -> {
                    // A banner item whose bannerId matches no loaded banner is dropped.
                    val targetBanner = contentItems.banner.banners.firstOrNull { item.bannerId == it.id }
                    if (targetBanner != null) {
                        flowList.add(
                            LinkedSection(
                                targetBanner.url,
                                targetBanner.name,
                                "",
                                ArrayList<Story>(),
                                "",
                                null,
                                targetBanner,
                            ),
                        )
                    }
                }
                "read_histories" -> {
                    // Read history is shown only when it is non-empty, as a copied list.
                    if (contentItems.banner.readHistories.isNotEmpty()) {
                        flowList.add(
                            ReadHistorySection(
                                item.link,
                                item.type,
                                item.title,
                                ArrayList(contentItems.banner.readHistories),
                                item.color,
                                item.homeItemBanner,
                            ),
                        )
                        for (itemData in contentItems.banner.readHistories) {
                            Timber.d("user_related_infos  ${itemData.id} ${itemData.marker.chapterId}")
                        }
                    }
                }
                "comic_recommendation", "manga_recommendation" -> {
                    // The item's own stories come first; otherwise the stored list under
                    // manga_recommendation is used for both keys. The second branch does its work
                    // inside its condition, so both branch bodies are empty. An absent or empty
                    // stored list adds nothing.
                    when {
                        item.stories.isNotEmpty() -> {
                            flowList.add(
                                RecommendSection(
                                    item.link,
                                    item.type,
                                    item.title,
                                    item.stories,
                                    item.color,
                                    item.homeItemBanner,
                                ),
                            )
                        }
                        contentItems.banner.storyList.entries
                            .firstOrNull { it.key == "manga_recommendation" }
                            ?.value
                            ?.let { listData ->
                                if (listData.isNotEmpty()) {
                                    flowList.add(
                                        RecommendSection(
                                            item.link,
                                            item.type,
                                            item.title,
                                            ArrayList(listData),
                                            item.color,
                                            item.homeItemBanner,
                                        ),
                                    )
                                }
                            } != null -> {}
                        else -> {}
                    }
                }
                "mini_carousel" -> {
                    flowList.add(
                        MiniCarousel(
                            item.id,
                            item.key,
                            item.type,
                            item.title,
                            item.carousel ?: arrayListOf(),
                        ),
                    )
                }
                "carousel" -> {
                    // The carousel is sorted with CarouselOrder and replaces any earlier carousel;
                    // it is not added to flowList.
                    block.element = ArrayList<Any?>(contentItems.banner.carousel.sortedWith(CarouselOrder()))
                }
                "ranking" -> {
                    flowList.add(
                        RankingSection(
                            item.link,
                            item.type,
                            item.title,
                            item.stories,
                            item.color,
                            item.homeItemBanner,
                            null,
                            item.rankings ?: arrayListOf(),
                        ),
                    )
                }
                else -> {
                    // Horizontal rankings are added even when their story list is empty.
                    if (item.type == "horizontal_ranking") {
                        flowList.add(
                            StorySection(
                                item.link,
                                item.type,
                                item.title,
                                item.stories,
                                item.color,
                                item.homeItemBanner,
                            ),
                        )
                        continue
                    }
                    // Sub carousels are added only when they have stories, and they never fall
                    // through to the checks below.
                    if (item.type == "sub_carousel") {
                        if (item.stories.isNotEmpty()) {
                            flowList.add(
                                ColoredSection(
                                    item.link,
                                    item.type,
                                    item.title,
                                    item.stories,
                                    item.color,
                                    item.homeItemBanner,
                                ),
                            )
                        }
                        continue
                    }
                    val storyLists = contentItems.banner.storyList
                    // A story_list item uses its stored list when that list is non-empty; an
                    // absent or empty list falls back to the item's own stories below.
                    if (item.type == "story_list" && storyLists.containsKey(item.key)) {
                        if (!storyLists[item.key].isNullOrEmpty()) {
                            flowList.add(
                                RecommendSection(
                                    item.link,
                                    item.type,
                                    item.title,
                                    ArrayList(storyLists[item.key]!!),
                                    item.color,
                                    item.homeItemBanner,
                                ),
                            )
                            continue
                        }
                    }
                    // Any other item is shown as a recommendation when it has stories.
                    if (item.stories.isNotEmpty()) {
                        flowList.add(
                            RecommendSection(
                                item.link,
                                item.type,
                                item.title,
                                item.stories,
                                item.color,
                                item.homeItemBanner,
                            ),
                        )
                    }
                }
            }
        }
        val disposables = this.disposables
        // Display waits config_shortAnimTime milliseconds; for example, a value of 200 delays it
        // by 200 ms. The callback then runs on the main thread with the priority flag, the
        // carousel box and the sections.
        val displayDelay = Observable
            .timer(context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val showSections = ReceiptBitmapCallback(this, isPriorityMode, block, flowList)
        disposables.add(
            displayDelay.subscribe(ForwardingConsumer(showSections, 16)),
        )
    }

    override fun onResume() {
        // Both tap locks are released and their timers cancelled; the disposed timers remain in
        // disposables.
        isBusy = false
        isContentTapBusy = false
        cooldownDisposable?.dispose()
        contentTapDisposable?.dispose()
    }

    // Ignores further taps until the timer fires or the screen resumes.
    fun startCooldownTimer() {
        // Sets the lock before the timer starts, so a call arriving in between is already blocked.
        isBusy = true
        // Two-second timer on the main thread; its result goes through ViewForwardingConsumer to
        // QuestListLambda.
        val timer = Observable
            .timer(2000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = timer.subscribe(ViewForwardingConsumer(QuestListLambda(this, 1), 14))
        cooldownDisposable = disposable
        disposables.add(disposable)
    }

    fun resetGiftState() {
        // The badge is hidden and the ticket count zeroed, then the adapter item is updated with
        // the same values.
        giftReward.isShowBadgeTicket = false
        giftReward.totalTicket = 0
        (view as TopPageView?)?.updateAdapterItem(false, 0)
    }

    /**
     * Asks the view to show its empty state; loadContents and buildSections call this before their
     * work.
     */
    fun hideProgress() {
        (view as TopPageView?)?.showEmptyState()
    }

    /**
     * The offer wall of the bonus dialog opens in the in-app web view.
     */
    override fun requestMailGetBonus() {
        // The offerwall tap is logged before the web view opens on the fixed offerwall page.
        onOfferwallClicked()
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", "https://pages.app.example/offerwall")
        context.startActivity(intent)
    }

    /**
     * A video of the bonus dialog: 1 earns stars, 2 a rental ticket. The result comes back as
     * event 34.
     */
    override fun getInspection(type: Int, fragment: Fragment) {
        // The reward tap is logged first; the video screen then receives screen code 1 and a bonus
        // type.
        onRewardClicked()
        val intent = Intent(fragment.requireContext(), VideoRewardActivity::class.java)
        intent.putExtra("key_screen_code", 1)
        // Any type other than 1, such as 2 or 0, requests a rental ticket.
        intent.putExtra("bonus_type", if (type == 1) "star" else "rental_ticket")
        fragment.startActivity(intent)
    }


    // The accessors of the field made @JvmField, for the Java callers that call them
    fun isBusy(): Boolean = isBusy
    fun setBusy(busy: Boolean) {
        isBusy = busy
    }

    // The repository of the home sections, as the page's Java callbacks name it
    @JvmField
    val homeRepository: AccountApi = accountRepository
}
