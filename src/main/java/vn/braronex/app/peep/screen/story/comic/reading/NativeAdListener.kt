package vn.braronex.app.peep.screen.story.comic.reading

import app.imageload.ViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Puts the loaded native ad into the ad page at [position], in place of its loading view.
 */
class NativeAdListener(
    private val position: Int,
    private val holder: ComicAdapter.NativeAdsViewHolder,
    private val adapter: ComicAdapter
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
        holder.container.removeAllViews()
        holder.container.addView(nativeAdView)
        holder.adView = nativeAdView
        ViewUtils.gone(holder.vLoading)
    }

    override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
        ViewUtils.gone(holder.vLoading)
    }
}
