package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Point

object Util {
    /**
     * The display size in pixels, (0, 0) without a context.
     */
    fun getDisplaySize(context: Context?): Point {
        val metrics = context?.resources?.displayMetrics ?: return Point(0, 0)
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * True for an Audience Network SDK older than its native-ad listener (NativeAdListener): its
     * banners then take a plain AdListener (FBLowerBannerAd instead of FBHighBannerAd).
     */
    fun isFBLowerVersion(): Boolean {
        return try {
            Class.forName("com.facebook.ads.NativeAdListener")
            false
        } catch (e: ClassNotFoundException) {
            true
        }
    }
}
