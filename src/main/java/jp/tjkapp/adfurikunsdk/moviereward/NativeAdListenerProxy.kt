package jp.tjkapp.adfurikunsdk.moviereward

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

/**
 * The Audience Network listener that an FBHighBannerAd sets on its AdViews, made once per banner
 * ad. Each callback goes to the FBHighNativeAdListener that the banner ad holds at that moment
 * (setNativeAdListener may change it between loads). The banner ad keeps that listener private,
 * so it is read by reflection; nothing is called when it cannot be read or is not set.
 */
internal class NativeAdListenerProxy(private val bannerAd: FBHighBannerAd) : NativeAdListener {

    private fun listener(): FBHighNativeAdListener? {
        return try {
            val field = FBHighBannerAd::class.java.getDeclaredField("mFBHighNativeAdListener")
            field.isAccessible = true
            field.get(bannerAd) as? FBHighNativeAdListener
        } catch (e: Exception) {
            null
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        listener()?.onAdLoaded(ad)
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        listener()?.onError(ad, adError)
    }

    override fun onAdClicked(ad: Ad?) {
        listener()?.onAdClicked(ad)
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener()?.onLoggingImpression(ad)
    }

    override fun onMediaDownloaded(ad: Ad?) {
        listener()?.onMediaDownloaded(ad)
    }
}
