/*
 * load records the screen code, tag and bonus type that every later status carries, posts
 * "prepare" and asks AdMob for a video; only when AdMob fails does loadMax request an AppLovin MAX
 * video. Whichever network loads stops the screen's load timeout and has the screen show that
 * network's video. Statuses from both networks pass through post, and a reward from either goes
 * through onRewarded. After onDestroy, AdMob callbacks still post on the bus but no longer reach
 * the screen.
 */
package ads

import android.app.Activity
import android.os.Bundle
import admanager.AdManager
import app.AppContainer
import app.event.EventBusHolder
import app.event.EventMessage
import app.util.AsyncRunner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import io.reactivex.disposables.CompositeDisposable
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity

/**
 * The rewarded video of a reward screen. Each status goes to the screen and, as a
 * VideoRewardActivity.RewardEventData, on the bus (event 34) for the screen that asked for the
 * reward. Once a bonus video (one with a bonus type) was watched, the server is told
 * (fetchBonusAccount) and the bonus it grants comes with "got_bonus"; a chapter's video is paid by
 * the screen that asked for it.
 */
class AdManagerImpl(private val activity: Activity) : AdManager {

    private var view: VideoRewardView? = null
    private var screenCode = -1
    private var tag = -1
    private var bonusType = ""
    private var rewardAd: RewardedAd? = null
    private var rewardMax: MaxRewardedAd? = null
    /**
     * rewardMax is set as soon as the fallback starts, so getNativeAd uses this flag to tell a
     * loaded MAX video from one still loading.
     */
    private var maxReady = false
    private val disposables = CompositeDisposable()

    /**
     * One listener for the object's whole life, handed out by getRewardedAdCallback for showing
     * the AdMob video.
     */
    private val rewardListener = OnUserEarnedRewardListener { onRewarded() }

    override fun load(screenCode: Int, view: VideoRewardView, tag: Int, bonusType: String) {
        this.view = view
        this.screenCode = screenCode
        this.tag = tag
        this.bonusType = bonusType
        // "prepare" goes only on the bus, as post skips it for the screen.
        post("prepare", null)
        RewardedAd.load(activity, ADMOB_UNIT_ID, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardAd = ad
                // The callback is set before the screen is told to show the video, so the first
                // show already reports play and close.
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() = post("play", null)
                    override fun onAdDismissedFullScreenContent() = post("close", null)
                })
                // The timeout is stopped before the video is shown, so it cannot fire while the
                // video plays.
                this@AdManagerImpl.view?.disposeTimeout()
                this@AdManagerImpl.view?.showAdmobReward()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // An AdMob failure gets no status of its own; it only starts the fallback.
                loadMax()
            }
        })
    }

    private fun loadMax() {
        val ad = MaxRewardedAd.getInstance(MAX_UNIT_ID, activity)
        rewardMax = ad
        ad.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                maxReady = true
                view?.disposeTimeout()
                view?.showAppLovinReward(PLACEMENT)
            }

            override fun onAdDisplayed(ad: MaxAd) = post("play", null)
            override fun onAdHidden(ad: MaxAd) = post("close", null)
            override fun onAdClicked(ad: MaxAd) {}
            // Load failures reach the screen only from the fallback, because an AdMob failure
            // leads here.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) = post("load_failed", null)
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = post("display_failed", null)
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = onRewarded()
        })
        // The screen restarts its load timeout before the MAX request, so the fallback gets a full
        // wait of its own.
        view?.retryLoad()
        ad.loadAd()
    }

    private fun onRewarded() {
        post("watched", null)
        // A video without a bonus type ends with "watched"; only a bonus video asks the server for
        // its bonus.
        if (bonusType.isEmpty()) return
        AsyncRunner.addTo(
            AsyncRunner.subscribeSingle(AppContainer.accountApi.fetchBonusAccount(bonusType)) {
                val extras = Bundle()
                // The second value of the server's result is the granted bonus, handed on under
                // key_bonus_reward.
                extras.putParcelable("key_bonus_reward", it.second)
                extras.putString("bonus_type", bonusType)
                post("got_bonus", extras)
            },
            disposables
        )
    }

    private fun post(status: String, extras: Bundle?) {
        // The shared bus holder is created here if none exists yet.
        var holder = EventBusHolder.instance
        if (holder == null) {
            holder = EventBusHolder()
            EventBusHolder.instance = holder
        }
        // Each event carries the screen code and tag of the last load, so a receiver can match it
        // to the load that asked.
        holder.bus.post(EventMessage(34, VideoRewardActivity.RewardEventData(screenCode, status, tag, extras)))
        if (status != "prepare") view?.onEvent(status)
    }

    override fun getRewardAd(): RewardedAd? = rewardAd

    override fun getRewardedAdCallback(): OnUserEarnedRewardListener = rewardListener

    override fun getRewardMax(): MaxRewardedAd? = rewardMax

    /**
     * Null until a video has loaded: the AdMob ad if there is one, otherwise the MAX ad once it
     * reported loaded.
     */
    override fun getNativeAd(): Any? = rewardAd ?: rewardMax?.takeIf { maxReady }

    override fun getDebugInfo(): String = "admob=$ADMOB_UNIT_ID max=$MAX_UNIT_ID"

    override fun onDestroy() {
        // Clearing disposes the running bonus requests, so no "got_bonus" follows after the screen
        // is gone.
        disposables.clear()
        rewardMax?.setListener(null)
        view = null
    }

    companion object {
        private const val ADMOB_UNIT_ID = "video_reward"
        private const val MAX_UNIT_ID = "video_reward"
        private const val PLACEMENT = "video_reward"
    }
}
