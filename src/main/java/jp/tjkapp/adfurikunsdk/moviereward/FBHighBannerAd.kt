/*
 * Holds one Facebook banner ad of size BANNER_HEIGHT_50 inside a white RelativeLayout container.
 * Each load releases the previous ad and container first, builds a new AdView, and starts loading
 * it through a listener proxy that is created once per instance. Callers get the container, not
 * the AdView, as the view to display, and release destroys the ad and detaches the container.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAdListener

class FBHighBannerAd {

    fun load(context: Context?, placementId: String) {
        // Destroys any earlier AdView and detaches its container, so repeated loads never stack
        // ads.
        release()

        val adView = AdView(context, placementId, AdSize.BANNER_HEIGHT_50)
        mBannerAd = adView

        // With a null context no container is made, so the AdView loads but getBannerAdView
        // returns null.
        context?.let { context2->
            adContainer?.let { container->
                container.removeAllViews()
                (container.getParent() as? ViewGroup)?.removeView(container)
            }
            adContainer = RelativeLayout(context2)
            adContainer?.setBackgroundColor(Color.WHITE)
        }

        adContainer?.addView(adView)

        // The proxy is created on the first load and reused on later ones.
        nativeAdListener?: run {
            nativeAdListener = NativeAdListenerProxy(this)
        }
        adView.setAdListener(nativeAdListener)
        adView.loadAd()
    }

    fun getBannerAd(): AdView? {
        return mBannerAd
    }

    fun getBannerAdView() : View? {
        return adContainer
    }

    fun release() {
        mBannerAd?.destroy()
        mBannerAd = null
        adContainer?.removeAllViews()
        (adContainer?.getParent() as? ViewGroup)?.removeView(adContainer)
        adContainer = null
    }

    fun setNativeAdListener(listener: FBHighNativeAdListener?) {
        mFBHighNativeAdListener = listener
    }

    private var mBannerAd: AdView? = null
    private var adContainer: RelativeLayout? = null

    private var nativeAdListener: NativeAdListener? = null
    private var mFBHighNativeAdListener: FBHighNativeAdListener? = null
}
