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
}
