/*
 * Receives Google Mobile Ads interstitial callbacks and forwards them to the given worker, logging
 * each one with the worker's network key. Load success, open, click and close each become worker
 * notifications. Impressions and load failures are only logged.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import com.google.android.gms.ads.AdListener

class InterstitialAdListener(val worker: AdNetworkWorker_6019) : AdListener() {
    override fun onAdClicked() {
        LogUtil.debug("adfurikun", worker.getAdNetworkKey() + ": AdListener.onAdClicked")
        worker.notifyClick()
    }

    /**
     * Playback finish is reported before close, and onAfterAdClose runs last.
     */
    override fun onAdClosed() {
        LogUtil.debug("adfurikun", worker.getAdNetworkKey() + ": AdListener.onAdClosed")
        worker.notifyFinishPlaying()
        worker.notifyAdClose()
        worker.onAfterAdClose()
    }

    /**
     * Only logs the error code; the worker is not told of the failure.
     */
    fun onAdFailedToLoad(errorCode: Int) {
        LogUtil.debug("adfurikun", worker.getAdNetworkKey() + ": AdListener.onAdFailedToLoad errorCode=" + errorCode)
    }

    override fun onAdImpression() {
        LogUtil.debug("adfurikun", worker.getAdNetworkKey() + ": AdListener.onAdImpression")
    }

    override fun onAdLoaded() {
        LogUtil.debug("adfurikun", worker.getAdNetworkKey() + ": AdListener.onAdLoaded")
        worker.notifyLoadSuccess()
    }

    /**
     * Opening the ad counts as the start of playback.
     */
    override fun onAdOpened() {
        LogUtil.debug("adfurikun", worker.getAdNetworkKey() + ": AdListener.onAdOpened")
        worker.notifyStart()
    }
}
