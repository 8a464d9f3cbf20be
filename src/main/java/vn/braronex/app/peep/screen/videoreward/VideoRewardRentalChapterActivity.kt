/*
 * Shows a rewarded video for a rental chapter. setupViews loads the ad with tag -1, and either
 * show method plays whatever ad the manager holds, without recording that it was shown. Every
 * status from onEvent is posted to the shared event bus as message 46 with a
 * RentalRewardEventData; the screen then closes unless the status is "play" or "watched". The
 * 30-second timeout starts only from retryLoad and always reports itself as a first-time load.
 */
package vn.braronex.app.peep.screen.videoreward

import android.os.Bundle

import app.remote.api.AccountApi

import ads.AdManagerImpl
import ads.VideoRewardView

import admanager.AdManager

import java.util.concurrent.TimeUnit

import jp.peep.app.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import repository.Repositories
import appcontext.AppContextHolder
import logging.Logger2
import app.event.EventBusHolder
import app.event.EventMessage
import reward.RewardPresenter
import reward.RewardPresenterImpl

import vn.braronex.app.peep.mvp.MvpActivity

class VideoRewardRentalChapterActivity : MvpActivity<RewardPresenter>(), VideoRewardView {

    /**
     * Assigned in setupViews; every other method here reads it directly, so they must run after
     * that.
     */
    lateinit var bonusAds: AdManager
    private val rewardEvents: AccountApi = Repositories.accountRepo
    /**
     * Holds only the newest timer from retryLoad; onDestroy disposes it.
     */
    @JvmField
    var timeoutDisposable: Disposable? = null

    private var screenCode = -1

    private var bonusType = ""

    override fun injectPresenter() {
        presenter.injectView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_reward
    }

    override fun initPresenter() {
        presenter = RewardPresenterImpl(AppContextHolder.appContext)
    }

    override fun onBackPressed() {
        if (!handledBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun showLoading(show: Boolean) {

    }

    override fun setupViews() {
        screenCode = intent.getIntExtra("key_screen_code", -1)
        // setupViews runs inside super.onCreate, before onCreate reads the extra below.
        bonusType = intent.getStringExtra("bonus_type") ?: ""
        bonusAds = AdManagerImpl(this)
        Logger2.tag("Ads").d("Admob setupViews ${bonusAds.getDebugInfo()}")
        bonusAds.load(screenCode, this, -1, bonusType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same extra that setupViews already read, so the value does not change.
        bonusType = intent.getStringExtra("bonus_type") ?: ""
    }

    override fun showAdmobReward() {
        Logger2.tag("Ads").d("Admob showMovieReward ${bonusAds.getRewardAd()?.adUnitId ?: "null"}")
        // With no Admob ad available, nothing is shown and the screen stays open.
        bonusAds.let { adManager ->
            adManager.getRewardAd()?.let { ad ->
                ad.show(this, adManager.getRewardedAdCallback())
            }
        }
    }

    override fun showAppLovinReward(placementName: String) {
        Logger2.tag("Ads").d("Admax showMovieReward ${bonusAds.getRewardMax()?.adUnitId ?: "null"}")
        bonusAds.let { adManager ->
            adManager.getRewardMax()?.let { ad ->
                ad.showAd(placementName)
            }
        }
    }

    override fun onDestroy() {
        timeoutDisposable?.dispose()
        bonusAds.onDestroy()
        super.onDestroy()
    }

    private fun sendEvent(event: String) {
        Logger2.tag("Ads").d("sendEvent $event")
        val eventData = RentalRewardEventData(screenCode, event)
        // Lazily creates the shared event holder
        var holder = EventBusHolder.instance
        if (holder == null) {
            holder = EventBusHolder()
            EventBusHolder.instance = holder
        }
        // Every status is posted, "play" included, before the close check runs.
        holder.bus.post(EventMessage(46, eventData))
        // "watched" keeps the screen open, while "got_bonus" closes it here, unlike
        // VideoRewardActivity.
        if (event != "play" && event != "watched") {
            closeScreen()
        }
    }


    override fun retryLoad() {
        // Each call starts another timer; earlier ones stay in compositeDisposable until
        // disposeTimeout clears them.
        val disposable = Observable.timer(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.loadAdFailed(bonusAds.getNativeAd() == null, true)
            }
        timeoutDisposable = disposable
        compositeDisposable.add(disposable)
    }

    override fun onEvent(status: String) {
        sendEvent(status)
    }

    override fun disposeTimeout() {
        // Also disposes the timer held in timeoutDisposable, so the dispose in onDestroy then has
        // no further effect.
        compositeDisposable.clear()
    }

    class RentalRewardEventData(
        val screenCode: Int,
        val status: String,
    )

    companion object {
        private const val TIME_OUT_MILLIS = 30000L
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0
    }


    // The name the timeout callback calls
    fun logAdEvent(event: String) = sendEvent(event)
}
