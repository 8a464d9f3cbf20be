/*
 * Hosts a full-screen rewarded video. onCreate reads the screen code, tag and bonus type from the
 * intent, has an AdManagerImpl load the ad, and starts a 30-second timeout that reports the load
 * result to the presenter. showAdmobReward and showAppLovinReward, called through VideoRewardView,
 * set rewardShown. That flag is saved with the instance state, so a recreated activity closes at
 * once instead of loading again. Status strings arrive through onEvent and close the screen unless
 * they are "play", "watched" or "got_bonus". The pending timeout lives in compositeDisposable,
 * which retryLoad and disposeTimeout clear.
 */
package vn.braronex.app.peep.screen.videoreward

import android.os.Bundle
import android.view.View

import butterknife.BindView

import app.remote.api.AccountApi

import ads.AdManagerImpl
import ads.VideoRewardView

import admanager.AdManager

import java.util.concurrent.TimeUnit

import jp.peep.app.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import repository.Repositories
import appcontext.AppContextHolder
import logging.Logger2
import reward.RewardPresenter
import reward.RewardPresenterImpl
import app.imageload.setVisible

import vn.braronex.app.peep.mvp.MvpActivity

class VideoRewardActivity : MvpActivity<RewardPresenter>(), VideoRewardView {

    @BindView(R.id.vLoading)
    lateinit var vLoading: View

    /**
     * Set in onCreate and nulled in onDestroy, so every later call made through ?. on it does
     * nothing.
     */
    @JvmField
    var adManager: AdManager? = null
    private val rewardEvents: AccountApi = Repositories.accountRepo

    private var screenCode = -1

    /**
     * True once a show method runs with a manager present, even if the manager returns no ad to
     * show.
     */
    private var rewardShown = false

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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = intent.getIntExtra("key_tag", -1)
        // A fresh start has no bundle and gives false; a recreation after a show gives true.
        rewardShown = savedInstanceState?.getBoolean("key_is_show_ad_reward") ?: false
        screenCode = intent.getIntExtra("key_screen_code", -1)
        bonusType = intent.getStringExtra("bonus_type") ?: ""
        adManager = AdManagerImpl(this)
        // A recreated screen that had already shown the video closes without loading a second ad.
        if (rewardShown)
            closeScreen()
        else {
            adManager?.load(screenCode, this, tag, bonusType)
            startLoadTimeout(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("key_is_show_ad_reward", rewardShown)
    }

    override fun showLoading(show: Boolean) {
        // showLoading can arrive before the view is bound; the check avoids an
        // UninitializedPropertyAccessException.
        if (::vLoading.isInitialized) vLoading.setVisible(show)
    }

    override fun showAdmobReward() {
        Logger2.tag("Ads").d("Admob showMovieReward ${adManager?.getRewardAd()?.adUnitId ?: "null"}")
        adManager?.let {
            rewardShown = true
            it.getRewardAd()?.show(this, it.getRewardedAdCallback())
        }
    }

    override fun showAppLovinReward(placementName: String) {
        Logger2.tag("Ads").d("Admax showMovieReward ${adManager?.getRewardMax()?.adUnitId ?: "null"}")
        adManager?.let {
            rewardShown = true
            it.getRewardMax()?.showAd(placementName)
        }
    }


    override fun onDestroy() {
        // Nulling after release makes callbacks that arrive later skip the manager instead of
        // reusing a destroyed one.
        adManager?.onDestroy()
        adManager = null
        super.onDestroy()
    }

    fun sendEvent(event: String) {
        // Any other status, including an empty string, closes the screen.
        if (event == "play" || event == "watched" || event == "got_bonus") return
        closeScreen()
    }

    // Reports a failed load if the ad is not ready once the timeout elapses
    private fun startLoadTimeout(isFirstTimeLoad: Boolean) {
        // Emits once after 30000 ms on the main thread. The first argument is true when
        // getNativeAd() is null, which includes the case where adManager was already nulled.
        // isFirstTimeLoad is true only for the timer started from onCreate.
        val disposable = (Observable.timer(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.loadAdFailed(adManager?.getNativeAd() == null, isFirstTimeLoad)
            })
        compositeDisposable.add(disposable)
    }

    override fun retryLoad() {
        // Clearing first leaves only the new timer pending, so the old one cannot report as well.
        disposeTimeout()
        startLoadTimeout(false)
    }

    override fun onEvent(status: String) {
        sendEvent(status)
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun disposeTimeout() {
        Logger2.tag("Ads").d("Dispose Timeout")
        // clear disposes everything in compositeDisposable, not only the timer, but the container
        // still accepts new disposables afterwards.
        compositeDisposable.clear()
    }

    /**
     * Each alias returns one constructor value: resultCode and sourceType give screenCode,
     * eventName and signal give status, and requestId and sessionId give tag.
     */
    class RewardEventData(
        val screenCode: Int,
        val status: String,
        val tag: Int,
        val extras: Bundle?
    ) {
        // The receivers read the fields under these names too.
        val resultCode: Int get() = screenCode
        val sourceType: Int get() = screenCode
        val eventName: String get() = status
        val requestId: Int get() = tag
        val sessionId: Int get() = tag
        val signal: String get() = status
    }

    companion object {
        private const val TIME_OUT_MILLIS = 30000L
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0
    }


    // Members the Java callbacks call
    /** The video went away without a reward (or never came): the screen closes. */
    fun onAdDismissed() {
        closeScreen()
    }
}
