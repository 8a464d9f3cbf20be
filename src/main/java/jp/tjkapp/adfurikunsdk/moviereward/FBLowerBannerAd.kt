package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

/**
 * FBHighBannerAd's counterpart for Audience Network SDKs older than its native-ad listener: the
 * banner's AdView gets the plain AdListener set by setNativeAdListener.
 */
class FBLowerBannerAd {

    fun load(context: Context?, placementId: String) {
        // Each load destroys the previous AdView and container first, so one wrapper holds at most
        // one live ad.
        release()

        val adView = AdView(context, placementId, AdSize.BANNER_HEIGHT_50)
        mBannerAd = adView

        context?.let { context2 ->
            adContainer = RelativeLayout(context2)
            adContainer?.setBackgroundColor(Color.WHITE)
        }

        adContainer?.addView(adView)

        adView.setAdListener(mAdListener)
        adView.loadAd()
    }

    fun getBannerAd(): AdView? {
        return mBannerAd
    }

    fun getBannerAdView(): View? {
        return adContainer
    }

    fun release() {
        mBannerAd?.destroy()
        mBannerAd = null
        adContainer?.removeAllViews()
        adContainer = null
    }

    /**
     * The listener of the next load's AdView.
     */
    fun setNativeAdListener(listener: AdListener?) {
        mAdListener = listener
    }

    private var mBannerAd: AdView? = null
    private var adContainer: RelativeLayout? = null
    private var mAdListener: AdListener? = null
}
