package app.home

import android.app.Activity
import android.content.Context
import android.os.Build
import app.AppContainer
import app.callback2.HistoryActionLambda
import logging.Logger2
import app.model.UserProfile
import app.mvp.BasePresenter
import app.peep.mapper.DateFormatter
import app.remote.api.AccountApi
import app.remote.api.SessionApi
import app.result.ResultBuilder
import app.util.AnalyticsHolder
import app.util.AsyncRunner
import app.util.FileUtils
import app.util.TrackingUtil
import com.facebook.applinks.AppLinkData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.PeepApp
import vn.braronex.app.peep.api.ApiClient
import vn.braronex.app.peep.api.dto.DefferedDTO
import java.io.File
import java.net.URI
import java.util.Date

/**
 * The main screen opens only after checkAdAndProceed has run at least three times.
 */
class LaunchPresenter(context: Context) : BasePresenter<LaunchScreen>(context), LaunchView {
    @JvmField
    var showCount = 0
    @JvmField
    val settings: AccountApi
    @JvmField
    val userInfo: SessionApi

    /**
     * Refreshes the profile for a non-refundable account and clears the cached account otherwise.
     * Every call counts toward the three that tryShowInterstitial needs.
     */
    fun checkAdAndProceed() {
        val user = settings.getAccount()
        if (user != null && !user.isRefundable) {
            AsyncRunner.subscribeBy(settings.fetchProfile()) { it.onSuccess = ResultCallback(this, 4) }
        } else {
            settings.clearAccountCache()
        }
        showCount++
        tryShowInterstitial()
    }

    override fun attachView(view: LaunchScreen) {
        this.view = view
        val imageDir = File(context.getExternalFilesDir(null), "image")
        var splashPath = ""
        if (imageDir.exists()) {
            // Only the last path segment is used as the file name, so this resolves to
            // image/img_splash.png under the external files dir.
            val segments = URI("img_splash.png").path.split("/")
            val tail = segments[segments.size - 1]
            val imgFile = File(imageDir, tail)
            if (imgFile.exists()) {
                splashPath = imgFile.absolutePath
            }
        }
        // Without a downloaded splash image the bundled drawable resource is shown
        view.setSplashImage(
            if (splashPath.isEmpty()) 2131231967
            else splashPath
        )
        // This runs right after the splash image is set, whether or not a downloaded image was
        // found.
        view.finishLaunch()
    }

    /**
     * Calls one and two return without touching the view, and from the third call on the main
     * screen is shown.
     */
    fun tryShowInterstitial() {
        if (showCount < 3) return
        view?.showMainScreen()
    }

    /**
     * Accounts that are not yet reviewed load through fetchCurrentAccount and reviewed ones
     * through fetchCurrentUser. Both paths end in bindUser.
     */
    override fun getData() {
        if (!settings.isReviewed()) {
            requestUserInfo()
        } else {
            val disposable = AsyncRunner.subscribe(settings.fetchCurrentUser(), LoadCallback(this, 0))
            disposables.add(disposable)
        }
    }

    fun requestUserInfo() {
        val disposable = AsyncRunner.subscribe(settings.fetchCurrentAccount(), LoadCallback(this, 0))
        disposables.add(disposable)
    }

    /**
     * Only the push-settings subscription is kept in disposables. The avatar, bonus map and
     * profile-settings requests are not tracked.
     */
    fun bindUser(user: UserProfile) {
        // The user (and its token) is stored first: the splash image request needs the token.
        settings.updateAccount(user, false)
        // The server's splash image is saved as image/img_splash.png, which attachView shows from the next start.
        AsyncRunner.subscribe(settings.fetchAvatar().map { saveSplash(it.url) }) { }
        // The push settings and the bonus map, once answered or failed, each count toward the three
        // steps before the main screen; the end of the splash logo fade is the third.
        val disp = AsyncRunner.subscribeBy(settings.fetchPushSettings()) { it.onSuccess = ResultCallback(this, 3); it.onComplete = RefreshAction(this, 0) }
        disposables.add(disp)

        AsyncRunner.subscribeBy(settings.fetchBonusMap()) { it.onSuccess = ResultCallback(this, 2); it.onComplete = HistoryActionLambda(this, user, 3) }

        AsyncRunner.subscribe(settings.getProfileSettings()) { }

        // Once (checked_deffered_link): the server is asked for a deferred deep link, the story of
        // an ad tapped before the install, which goes on to Home with the splash intent.
        if (!settings.isPremium()) AsyncRunner.subscribe(AppContainer.storyApi().saveDeferredPurchase(DefferedDTO(null, null, settings.getVersionName(), Build.VERSION.RELEASE, Build.VERSION.SDK_INT.toString(), (System.currentTimeMillis() / 1000).toString(), null))) {
            settings.setCoinsVisible(true)
            if (it.story != null && it.story.id > 0) (view as? Activity)?.intent?.putExtra("data", it.story)
        }
    }

    /** Downloads the splash image at [url] to where attachView looks for it. */
    private fun saveSplash(url: String) {
        val body = ApiClient.apiEndPoint.downloadFile(url).execute().body() ?: return
        val dir = File(context.getExternalFilesDir(null), "image").apply { mkdirs() }
        body.byteStream().use { input -> File(dir, "img_splash.png").outputStream().use { input.copyTo(it) } }
    }

    /**
     * The account is saved and refetched only when a campaign with an enabled comeback-login
     * config exists. Success and error both go on to checkAdAndProceed, so the counter always
     * advances.
     */
    fun fetchUserDetails(user: UserProfile) {
        val camp = settings.getCampaign()
        val config = if (camp != null) camp.comebackLoginConfig else null
        val hasSession = camp != null && config != null && config.available
        if (hasSession) {
            settings.saveAccount(user)
            val sub = settings.fetchAccountInfo()
            val observer = ResultBuilder<UserProfile>()
            observer.onSuccess = { checkAdAndProceed() }
            observer.onErrorCode = { checkAdAndProceed() }
            // Work runs on io and the result arrives on the main thread, because checkAdAndProceed
            // may touch the view.
            sub.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            checkAdAndProceed()
        }
    }

    override fun fetchDeepLink() {
        AppLinkData.fetchDeferredAppLinkData(context) { link ->
            if (link != null) {
                view?.showBannerAd()
            }
        }
    }

    override fun isTrackingEnabled(): Boolean {
        // The stored "permission requested" flag (requested_permission_write).
        return settings.isOfflineMode()
    }

    /**
     * Push settings are written only when the requested value differs from storyUpdates. The
     * banner is shown in both cases, after the write finishes when one is made.
     */
    override fun updateTracking(enabled: Boolean) {
        // The prompt has been answered: Splash does not ask again (requested_permission_write).
        settings.resetFlags()
        val ps = settings.getPurchase()
        if (ps != null && enabled != ps.storyUpdates) {
            val upsert = settings.updatePushSettings(ps.admin, enabled, ps.waitFree)
                // The stored push setting follows the server's answer (SettingsCallback kind 0).
                .doOnSuccess { SettingsCallback(this, 0).invoke(it) }
            val disp = AsyncRunner.subscribe(upsert) { view?.showBannerAd() }
            disposables.add(disp)
        } else {
            view?.showBannerAd()
        }
    }

    /**
     * True only when an account is cached and its isAdMuted flag is false.
     */
    override fun isPremium(): Boolean {
        val account = settings.getAccount()
        return account != null && !account.isAdMuted
    }

    /**
     * The AppContainer lookups come first because the rest of init reads settings.
     */
    init {
        settings = AppContainer.accountApi()
        userInfo = AppContainer.sessionApi()

        PeepApp.remoteConfig.fetchAndActivate().addOnCompleteListener { }
        PeepApp.remoteConfig.fetchAndActivate().addOnCompleteListener { }

        val appCtx = context.applicationContext
        val now: Long = System.currentTimeMillis()
        val cacheDirs = ArrayList<String>()
        val soundCats = File(appCtx.getExternalFilesDir(null), "sound")
        if (soundCats.exists()) {
            val files = soundCats.listFiles()
            if (files != null) {
                // Cached sounds older than one day are deleted
                for (c in files) {
                    // 24 × 60 × 60 × 1000 = 86400000 ms, measured against the single timestamp
                    // taken before the loop.
                    if (now - c.lastModified() > 86400000L) {
                        cacheDirs.add(c.name)
                        FileUtils.delete(c)
                    }
                }
            }
        }

        // When the stored id string is empty, today's date is stored in day-month-year form, for
        // example two digits, two digits, then four digits.
        if (settings.getFirebaseId().isEmpty()) {
            val fac = DateFormatter.format(Date(), "dd-MM-yyyy")
            settings.setRegion(fac)
        }
        // A sync count of 0 sets the rating count to 1 and a count of 1 sets it to 2. Counts of 2
        // or more leave it unchanged.
        if (settings.getSyncCount() == 0) {
            settings.setRatingCount(1)
        } else if (settings.getSyncCount() == 1) {
            settings.setRatingCount(2)
        }

        // Retention is reported only when the day count exceeds getUnreadCount(). The value is
        // saved with setBadgeCount and then sent to analytics and tracking, with a null user id if
        // no account is cached.
        val rixx = DateFormatter.daysSince(settings.getFirebaseId())
        if (rixx > settings.getUnreadCount()) {
            settings.setBadgeCount(rixx)
            Logger2.tree.debug("trackingRetensionDay $rixx")
            AnalyticsHolder.setRetentionDay(rixx)
            TrackingUtil.sendRetentionDay(rixx, settings.getAccount()?.userId)
        }
    }

    // The accessors of the fields made @JvmField, for the Java callers that call them
    fun getSettings(): AccountApi = settings
    fun getUserInfo(): SessionApi = userInfo
}
