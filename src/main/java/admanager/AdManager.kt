package admanager

import ads.VideoRewardView
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd

/** Loads one rewarded video (AdMob first, AppLovin MAX when AdMob has none) for a reward screen. */
interface AdManager {
    fun load(screenCode: Int, view: VideoRewardView, tag: Int, bonusType: String)
    fun getRewardAd(): RewardedAd?
    fun getRewardedAdCallback(): OnUserEarnedRewardListener
    fun getRewardMax(): MaxRewardedAd?
    /** The loaded video, null while none is. */
    fun getNativeAd(): Any?
    fun getDebugInfo(): String
    fun onDestroy()

    // The names the reward screens' Java callbacks call
    /** The AdMob video, as the callbacks name it. */
    fun getRewardedAd(): RewardedAd? = getRewardAd()

    /** A video is ready to show (AdMob's, or AppLovin MAX's). */
    fun isLoaded(): Boolean = getRewardAd() != null || getRewardMax()?.isReady == true

    /** The networks still to try: 1 while AdMob loads, 0 once AppLovin MAX, the fallback, has started. */
    fun getRemainingAttempts(): Int = if (getRewardMax() == null) 1 else 0

    // Members the Java callbacks call
    /** Shows the loaded AppLovin MAX video (the fallback network), if there is one. */
    fun showAd() {
        getRewardMax()?.showAd()
    }

    /** The networks still to try, as the callbacks name it. */
    fun getAttempts(): Int = getRemainingAttempts()

    /** A video is ready to show, as the callbacks name it. */
    fun isReady(): Boolean = isLoaded()
}
