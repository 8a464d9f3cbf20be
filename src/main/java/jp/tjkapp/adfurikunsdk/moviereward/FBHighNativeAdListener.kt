package jp.tjkapp.adfurikunsdk.moviereward

import com.facebook.ads.Ad
import com.facebook.ads.AdError

/**
 * What FBHighBannerAd reports about its banner: the Audience Network native-ad callbacks.
 */
interface FBHighNativeAdListener {
    fun onAdLoaded(ad: Ad?)

    fun onError(ad: Ad?, e: AdError?)

    fun onAdClicked(ad: Ad?)

    fun onLoggingImpression(ad: Ad?)

    fun onMediaDownloaded(ad: Ad?)
}
