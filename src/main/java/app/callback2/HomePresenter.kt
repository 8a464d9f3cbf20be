package app.callback2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.AppContainer
import app.event.EventBusHolder
import app.model.GenreRecommend
import app.model.HomeItem
import app.model.HomeItemBanner
import app.model.UserProfile
import app.mvp.BasePresenter
import app.peep.mapper.DateFormatter
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.util.AsyncRunner
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessaging
import eventbus.PresenterEventSource
import jp.peep.app.R
import util.LinkUtils
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.toppage.TopPageItem
import java.util.Date

/**
 * Presenter of the home screen. A home start runs its panels one after the other: the login bonus
 * (or the comeback login bonus) first, then the recommend sheet of a new user, then the
 * continue-reading dialog. Links that reach the home screen (app links, the app's own links from
 * banners and notices, dynamic links) are routed to their screens by their first name, for example
 * stories/<uuid>, genres/<id>, related_tags/<id>, view_all/..., authors/<id>, store, quests,
 * gacha, purchase_histories, my_list, webview.
 */
class HomePresenter(context: Context) : BasePresenter<HomeView>(context), HomeContract {

    @JvmField
    val preferences: AccountApi = AppContainer.accountApi()

    @JvmField
    val storyRepository: StoryApi = AppContainer.storyApi()

    /** The recommend sheet on screen is the new-user one (else the comeback one). */
    @JvmField
    var isNewUser = false

    @set:JvmName("assignLogVisible")
    var isLogVisible = false
    @set:JvmName("assignRecommendDismissed")
    var isRecommendDismissed = false

    override fun onActivityCreated() {
        attachView(context as HomeView)
        // The end of the onboarding (event 42) and a subscription receipt the server refused (7).
        disposables.add((EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it }).bus.subscribe(PresenterEventSource(this)))
        // The server names a forced update screen for this user (me/forced_update_screens): it goes in front.
        disposables.add(AsyncRunner.subscribe(storyRepository.getStoryFilter(preferences.getAccount()?.referralCode)) { view?.openForceUpdate() })
        // The push token goes to the server (PUT me/device_token) and to the tracking SDK.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            preferences.setPushToken(token)
            disposables.add(AsyncRunner.subscribe(preferences.checkUsername(token)) { Adjust.setPushToken(token, context) })
        }
    }

    /**
     * A new user is sent once to the onboarding (gender, age and favourite genres) before the home
     * screen; the flag (need_show_tutorial_profile) is cleared when the onboarding ends.
     */
    override fun isRedirecting(): Boolean {
        if (preferences.isDarkMode()) {
            view?.openSettings()
            return true
        }
        return false
    }

    override fun onResume() {
        refreshState()
    }

    /**
     * Runs the checks of a home start (HomeStartupAction, once the screen is up): login bonus, then
     * recommend sheet, then continue reading.
     */
    override fun reload() {
        disposables.add(AsyncRunner.subscribeBy(preferences.fetchAccountDetail()) {
            it.onSuccess = { user -> showLoginBonus(user) }
            it.onError = { _, _ -> onHomeContentsLoaded() }
        })
    }

    override fun refreshData() {
        refreshState()
    }

    fun showLoginBonus(user: UserProfile) {
        preferences.updateAccount(user, false)
        val bonusMap = preferences.getCampaign()
        // The account keeps the comeback login state in notice and did_update_continuous_logins
        // (a new day of logins, so a bonus was given) in isEmailVerified.
        val comeback = user.notice
        when {
            bonusMap == null || !user.isEmailVerified -> onHomeContentsLoaded()
            comeback != null && bonusMap.comebackLoginConfig.available -> view?.showLoginBonusComeback(user, bonusMap, false)
            bonusMap.loginBonusConfig.available -> view?.showLoginBonus(user, bonusMap, false)
            else -> onHomeContentsLoaded()
        }
    }

    /** The next panel of a home start: the recommend sheet of a new user, else continue reading. */
    fun onHomeContentsLoaded() {
        if (preferences.isFirstRun()) {
            disposables.add(AsyncRunner.subscribeBy(storyRepository.getAppConfig()) {
                it.onSuccess = { recommend ->
                    preferences.refreshAccount()
                    showRecommend(recommend.items, true)
                }
                it.onError = { _, _ -> loadContinueReading() }
            })
        } else {
            loadContinueReading()
        }
    }

    fun showRecommend(items: List<HomeItem>, newUser: Boolean) {
        val genres = ArrayList<GenreRecommend>()
        val banners = ArrayList<HomeItemBanner>()
        for (item in items) {
            if (item.stories.isNotEmpty()) {
                genres.add(GenreRecommend(item.id, item.link, item.title, item.stories))
            }
            item.homeItemBanner?.let { banners.add(it) }
        }
        if (genres.isEmpty() && banners.isEmpty()) {
            loadContinueReading()
            return
        }
        isNewUser = newUser
        isRecommendDismissed = false
        view?.showRecommend(genres, banners, true, newUser) { loadContinueReading() }
    }

    fun loadContinueReading() {
        disposables.add(AsyncRunner.subscribe(storyRepository.getStoryFeature()) { modal ->
            if (modal.info.storyId > 0) {
                view?.showContinueReading(modal.info)
            }
        })
    }

    // Tabs

    override fun onPageSelected(fragment: Fragment?, position: Int) {
        if (position == 2) {
            onMyListOpened()
        }
    }

    override fun onNonAccountPageSelected() {
        refreshState()
    }

    override fun onTabSelected(tab: TopPageItem) {
        preferences.setTopPageTab(tab)
    }

    /**
     * Counts one more appearance of the tab; the manga tab also shows, once, the initial bonus that
     * the launch received (need_show_initial_bonus).
     */
    override fun onTabShown(tab: TopPageItem) {
        preferences.setStartTab(tab)
        if (tab == TopPageItem.Manga && preferences.isNewUser()) {
            preferences.setShowAds(false)
            view?.showInitialBonusCrouton(context.getString(R.string.initial_bonus_message))
        }
    }

    override fun onMyListOpened() {
        isLogVisible = true
        refreshState()
    }

    fun setLogVisible(show: Boolean) {
        isLogVisible = show
    }

    /**
     * The My List tooltip shows at most once a day, and never while My List is on screen.
     */
    fun refreshState() {
        val today = DateFormatter.format(Date(), "dd-MM-yyyy")
        if (isLogVisible) {
            view?.setTooltipBookShelfVisible(false)
        } else if (preferences.getBackupKey() != today) {
            preferences.setCountry(today)
            view?.setTooltipBookShelfVisible(true)
        }
    }

    /**
     * Back from the onboarding: the checks of the home start and the intent (a link or a story it
     * hands over), skipped by the redirect, are handled now.
     */
    override fun completeOnboarding(activity: Activity) {
        preferences.clearAccountCache()
        reload()
        view?.handleCurrentIntent()
    }

    override fun handleEvent(key: Int, data: Any?) {
        when (key) {
            42 -> view?.finishOnboarding()
            7 -> view?.showUpdateSubscriptionDialog()
        }
    }

    // Links

    /** A story handed over with the intent (a push that was tapped) opens at once. */
    override fun handleIntent(intent: Intent) {
        val story = intent.extras?.get("data") as? Story ?: return
        view?.openStoryPush(story, true)
    }

    override fun handleAppLink(intent: Intent, isDeferred: Boolean) {
        val uri = intent.data ?: return
        route(uri.pathSegments, uri, intent)
    }

    override fun handleDeepLink(intent: Intent, isDeferred: Boolean) {
        val uri = intent.data ?: return
        route(listOfNotNull(uri.host) + uri.pathSegments, uri, intent)
    }

    override fun openAppLink(link: Uri?) {
        if (link == null) return
        val intent = Intent(Intent.ACTION_VIEW, link)
        if (LinkUtils.isAppLink(context, link)) {
            handleAppLink(intent, true)
        } else {
            handleDeepLink(intent, true)
        }
    }

    fun route(names: List<String>, uri: Uri, intent: Intent) {
        when (names.firstOrNull()) {
            "stories", "story" -> {
                val uuid = uri.lastPathSegment ?: return
                disposables.add(AsyncRunner.subscribe(storyRepository.getStoryByKey(uuid)) { view?.openStoryPush(it, false) })
            }
            "genres" -> view?.openGenreList(Intent(intent))
            "related_tags" -> view?.openRelatedTag(Intent(intent))
            "view_all" -> view?.openViewAllStoriesIntent(Intent(intent))
            "authors" -> view?.openAuthorInfo(Intent(intent))
            "store" -> view?.openStore(uri.getQueryParameter("url") ?: "")
            "quests" -> view?.openQuest(uri.getQueryParameter("tab")?.toIntOrNull() ?: 0)
            "gacha" -> view?.openGacha(uri.getQueryParameter("url") ?: "")
            "purchase_histories" -> view?.openPurchaseHistory()
            "my_list" -> view?.showBookshelfTab()
            "webview" -> view?.openWebView(Intent(intent).putExtra("url", uri.getQueryParameter("url")))
        }
    }

    // Panels

    override fun onLoginBonusShown() {
        isRecommendDismissed = false
    }

    override fun onLoginBonusComebackShown() {
        isRecommendDismissed = false
    }

    override fun onLoginBonusClosed(isCall3m: Boolean) {
        onHomeContentsLoaded()
    }

    override fun onRecommendSkipped() {
        isNewUser = false
    }

    override fun setRecommendDismissed(dismissed: Boolean) {
        isRecommendDismissed = dismissed
        if (dismissed) {
            loadContinueReading()
        }
    }

    override fun loadRankingPage(storyId: Int, chapterId: Int, canRead: Boolean) {
        disposables.add(AsyncRunner.subscribe(storyRepository.getStoryById(storyId)) { story ->
            view?.openReadingStory(story, chapterId, canRead)
        })
    }

    override fun skipRestore(storyId: Int) {
        disposables.add(AsyncRunner.subscribe(storyRepository.fetchStoryCover(storyId)) { })
    }

    // Stories

    override fun showStories(stories: MutableList<Story>, defaultPos: Int) {
        val story = stories.getOrNull(defaultPos) ?: return
        view?.openStoryCover(story, false)
    }

    override fun selectChapter(story: Story, chapterPendingReading: Int) {
        view?.openReadingStory(story, chapterPendingReading, false)
    }

    override fun loadViewAllPath(viewAllPath: String) {
        view?.hideRecommendSheet()
        view?.openViewAllStories(viewAllPath, isNewUser)
    }

    override fun openSectionStories(storyList: ArrayList<Story>, title: String, viewAllPath: String?) {
        val intent = Intent()
            .putExtra("view_all_path", viewAllPath ?: "")
            .putExtra("title", title)
            .putExtra("is_from_home_view_all", true)
        view?.openViewAllStoriesIntent(intent)
    }

    // Members the home screen's Java callbacks (app.callback2, app.callbacks) use

    /** A recommend sheet (new user or comeback) was shown in this home start. */
    @JvmField
    var comebackPending = false

    /** The bottom navigation waits while the start's requests run (cleared when they answer). */
    @JvmField
    var navigationLocked = false

    /** The next panels of a home start, after a recommend step that showed nothing. */
    fun onHomeContentsLoaded(isRefresh: Boolean) = onHomeContentsLoaded()

    /** The day the comeback recommend sheet was shown (date_show_comeback_recommend, dd-MM-yyyy). */
    fun saveTodayDate() {
        preferences.setNickname(DateFormatter.format(Date(), "dd-MM-yyyy"))
    }

    /** The login bonus check of a home start for [user]. */
    fun loadDailyBonus(user: UserProfile, isCall3m: Boolean) = showLoginBonus(user)

    // Members the home screen's Java callbacks call

    /** The bottom navigation is unlocked once the work queued on the main thread is done. */
    fun scheduleNavigationUnlock() {
        Handler(Looper.getMainLooper()).post { navigationLocked = false }
    }

    /** The push token goes to the session and, for a reader with ads, to the tracking SDK (FcmTokenCallback kind 0). */
    fun sendUserTracking() {
        val onToken = FcmTokenCallback(this, 0)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> onToken.invoke(token) }
    }
}
