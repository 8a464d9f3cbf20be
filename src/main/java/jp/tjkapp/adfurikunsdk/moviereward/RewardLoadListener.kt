/*
 * Passes rewarded-ad load results to the worker. Success triggers notifyLoadSuccess, and a failure
 * is only logged.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardLoadListener(val worker: AdNetworkWorker_6019) : RewardedAdLoadCallback() {

    /**
     * The worker gets no notification here, so a failed load produces only a log line.
     */
    fun onRewardedAdFailedToLoad(errorCode: Int) {
        LogUtil.debug("adfurikun", worker.getAdNetworkKey() + ": RewardedAdLoadCallback.onRewardedAdFailedToLoad")
    }

    fun onRewardedAdLoaded() {
        LogUtil.debug("adfurikun", worker.getAdNetworkKey() + ": RewardedAdLoadCallback.onRewardedAdLoaded")
        worker.notifyLoadSuccess()
    }
}
