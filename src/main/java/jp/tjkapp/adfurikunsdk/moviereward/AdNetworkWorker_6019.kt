/*
 * Plays AdMob rewarded video ads through the AdNetworkWorker contract. initWorker reads the ad
 * unit id from extras, and preload asks RewardedAd.load for one ad. A loaded ad is kept in
 * mRewardedAd, which makes isPrepared true, and is reported as a successful load; a failed load
 * sends both an error report and a finished report. play hands the held ad to show and turns
 * AdMob's full-screen callbacks into the base class's listener reports. Dismissal ends with
 * onFinished, which clears isPlaying so the host can load and play again.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * AdMob worker (ad network key "6019"). It loads one rewarded ad for the "ad_unit_id" of its
 * extras and plays it. Its reports also go by the names that its listener classes
 * (InterstitialAdListener, RewardLoadListener) call.
 */
class AdNetworkWorker_6019 : AdNetworkWorker() {
    private var adUnitId: String? = null
    /**
     * The single loaded ad: non-null exactly while one is ready, and set to null when it is shown.
     */
    private var mRewardedAd: RewardedAd? = null

    override val adNetworkKey: String
        get() = "6019"

    override val adNetworkName: String
        get() = "AdMob"

    override val isProvideTestMode: Boolean
        get() = false

    /**
     * True when Class.forName finds the AdMob MobileAds class, that is, when the AdMob SDK is in
     * the app.
     */
    override val isEnable: Boolean
        get() = isEnable(adNetworkKey, "com.google.android.gms.ads.MobileAds")

    override val isPrepared: Boolean
        get() = mRewardedAd != null

    override fun initWorker() {
        adUnitId = extras?.getString("ad_unit_id")
        // A missing or blank id is only logged; preload later returns without any listener report.
        if (adUnitId.isNullOrBlank()) {
            LogUtil.debug_e("adfurikun", logTag() + ": init is failed. ad_unit_id is empty")
        }
    }

    override fun preload() {
        // Without init there is no activity, and preload returns silently.
        val activity = this.activity ?: return
        val adUnitId = this.adUnitId
        if (adUnitId.isNullOrBlank()) {
            return
        }
        RewardedAd.load(activity, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                mRewardedAd = ad
                notifyLoadSuccess()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                notifyLoadFailed(adNetworkKey, error.code, error.message)
                // The finished report passes isPrepared, which is false unless an ad from an
                // earlier load is still held.
                notifyLoadFinished()
            }
        })
    }

    override fun play() {
        // isPlaying becomes true before the checks below, so it stays true if either return skips
        // the show; only dismissal clears it.
        super.play()

        val activity = this.activity ?: return
        val ad = this.mRewardedAd ?: return
        // The ad is dropped as it is shown, so it cannot be shown twice.
        this.mRewardedAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                notifyStart()
            }

            override fun onAdClicked() {
                notifyClick()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                notifyFailed(error.code, error.message)
            }

            override fun onAdDismissedFullScreenContent() {
                notifyAdClose()
                onAfterAdClose()
            }
        })
        // The lambda runs when AdMob grants the reward, and the base class then reports
        // onPlayFinish(this, true). A dismissal without a reward sends only the close report.
        ad.show(activity) { notifyFinishPlaying() }
    }

    fun notifyLoadSuccess() {
        onAdLoaded()
    }

    fun notifyStart() {
        notifyPlayStarted()
    }

    fun notifyFinishPlaying() {
        notifyPlayCompleted()
    }

    fun notifyAdClose() {
        notifyPlayClosed()
    }

    /**
     * Clears isPlaying; this runs after the close report.
     */
    fun onAfterAdClose() {
        onFinished()
    }
}

/**
 * adNetworkKey by its getter name, as the worker's listener classes read it.
 */
fun AdNetworkWorker_6019.getAdNetworkKey(): String = adNetworkKey
