package jp.tjkapp.adfurikunsdk.moviereward

import com.facebook.ads.AdError

/**
 * What FBLowerNativeAd reports about its native ad. Error and loaded come once per load; clicks,
 * impressions and volume changes may come many times.
 */
internal interface FBLowerNativeAdListener {
    fun onError(ad: FBLowerNativeAd, error: AdError)

    fun onAdLoaded(ad: FBLowerNativeAd)

    fun onAdClicked(ad: FBLowerNativeAd)

    fun onLoggingImpression(ad: FBLowerNativeAd)

    fun onVolumeChange(ad: FBLowerNativeAd, volume: Float)
}
