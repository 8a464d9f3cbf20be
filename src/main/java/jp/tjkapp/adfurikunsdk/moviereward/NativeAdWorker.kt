package jp.tjkapp.adfurikunsdk.moviereward

import android.view.View

/**
 * Base of the workers that load a native ad and hand it out as a view (getNativeAdView), and of
 * the banner workers. The start and the end of a native ad's video are its movie reports.
 */
abstract class NativeAdWorker : LightAdWorker() {

    override fun getAdView(): View? = nativeAdView

    fun notifyMovieStart() {
        notifyStart()
    }

    fun notifyMovieFinish(isSuccess: Boolean) {
        notifyFinish(isSuccess)
    }

    /**
     * Records an ad network's load failure in the SDK log. It does not report to the listener;
     * notifyLoadFail does.
     */
    fun sendLoadFail(adNetworkKey: String, errorMessage: String?) {
        LogUtil.debug_e("adfurikun", "${logTag()}: load failed. adNetworkKey=$adNetworkKey, errorMessage=$errorMessage")
    }
}
