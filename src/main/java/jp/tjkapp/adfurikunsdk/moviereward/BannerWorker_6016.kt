/*
 * Wraps a Facebook Audience Network banner as a mediation banner worker under network key "6016".
 * initWorker reads the placement id, turns on the SDK's test mode when a test device key exists,
 * and builds one banner wrapper, lower or high, with a listener that feeds load results back into
 * this worker. preload then loads that wrapper on the UI thread. On a successful load, loadSuccess
 * briefly attaches the banner view, invisible, to the current activity's content, then after 500
 * ms detaches it, reports success and marks the worker prepared. play shows the view and destroy
 * releases the wrapper and listeners.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.view.View
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSettings

class BannerWorker_6016: BannerWorker() {

    /**
     * Only one of the two wrapper/listener pairs is created by initWorker, chosen by
     * useLowerBanner.
     */
    private var mFBHighBannerAd: FBHighBannerAd? = null
    private var highNativeAdListener: FBHighNativeAdListener? = null

    private var mFBLowerBannerAd: FBLowerBannerAd? = null
    private var lowerAdListener: AdListener? = null
    private var useLowerBanner: Boolean = false

    /**
     * Set to true only inside the delayed callback in loadSuccess, so isPrepared stays false for
     * at least 500 ms after the ad loads.
     */
    private var mIsPrepared = false
    private var placementId: String? = null
    /**
     * Holds the activity content group only while the banner view is temporarily attached to it,
     * and is cleared on removal.
     */
    private var contentView: ViewGroup? = null

    companion object {}

    override fun initWorker() {

        LogUtil.debug("adfurikun", "${logPrefix()}: init")

        mWorkerParams?.let { workerParams ->

            placementId = workerParams.getString("placement_id")

            workerParams.getString("from_root")?.toBoolean()

            workerParams.getString("banner_type")?.toInt()
        }

        // Returning here leaves both wrappers null, so preload loads nothing and isPrepared
        // reports false.
        if (placementId.isNullOrBlank()) {
            LogUtil.debug_e("adfurikun", "${logPrefix()}: init is failed. placement_id is empty")
            return
        }

        if (AdfurikunSdk.isAdNetworkTestMode() || mIsTestMode) {
            // Test mode is applied only when a test device key is available; otherwise the SDK's
            // settings are left unchanged.
            TestModeInfo.getTestDeviceKey()?.let { deviceId ->
                LogUtil.debug("adfurikun", "${logPrefix()} Test Mode:[true] DeviceId:[$deviceId]")
                AdSettings.setTestMode(true)
                AdSettings.addTestDevice(deviceId)
                AdSettings.setTestAdType(AdSettings.TestAdType.IMG_16_9_APP_INSTALL)
            }
        }

        // The choice is fixed for this worker's lifetime; isPrepared and getNativeAdView branch on
        // the same flag.
        useLowerBanner = Util.isFBLowerVersion()

        if (useLowerBanner) {

            mFBLowerBannerAd = FBLowerBannerAd().apply {
                // The listener is built once and kept in a field, so repeated initWorker calls
                // reuse the same object.
                lowerAdListener?: run {
                    lowerAdListener = object : AdListener {
                        override fun onAdLoaded(ad: Ad?) {
                            // If the wrapper has no ad object, loadSuccess is skipped and neither
                            // success nor failure is reported.
                            mFBLowerBannerAd?.getBannerAd()?.apply {
                                loadSuccess(placementId)
                                LogUtil.debug(
                                    "adfurikun",
                                    "${logPrefix()}: NativeAdListener.onAdLoaded　placementId=$placementId"
                                )
                            }?: run {
                                LogUtil.debug_e(
                                    "adfurikun",
                                    "${logPrefix()}: NativeAdListener.onAdLoaded received empty ad (null)"
                                )
                            }
                        }

                        override fun onError(ad: Ad?, e: AdError?) {
                            LogUtil.debug_e("adfurikun", "${logPrefix()}: NativeAdListener.onError:${e?.errorMessage}")

                            // A load error is both sent and notified, always tagged
                            // PLAYER_ITEM_PLAY_FAILURE whatever the SDK's error is.
                            sendLoadFail(adNetworkKey, errorMessage = e?.errorMessage)

                            notifyLoadFail(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE), adNetworkKey)

                        }

                        override fun onAdClicked(ad: Ad?) {
                            LogUtil.debug("adfurikun", "${logPrefix()}: NativeAdListener.onAdClicked")

                            notifyClick()
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                            LogUtil.debug("adfurikun", "${logPrefix()}: NativeAdListener.onLoggingImpression")

                            // Viewability checking starts only once the SDK logs an impression,
                            // not when the view is shown.
                            createViewableChecker()

                        }
                    }
                }

                setNativeAdListener(lowerAdListener)

            }
        }
        else {

            mFBHighBannerAd = FBHighBannerAd().apply {

                highNativeAdListener?: run {
                    highNativeAdListener = object : FBHighNativeAdListener {

                        override fun onAdLoaded(ad: Ad?) {
                            mFBHighBannerAd?.getBannerAd()?.apply {
                                loadSuccess(placementId)
                                LogUtil.debug(
                                    "adfurikun",
                                    "${logPrefix()}: NativeAdListener.onAdLoaded　placementId=$placementId"
                                )
                            }?: run {
                                LogUtil.debug_e(
                                    "adfurikun",
                                    "${logPrefix()}: NativeAdListener.onAdLoaded received empty ad (null)"
                                )
                            }
                        }

                        override fun onError(ad: Ad?, e: AdError?) {
                            LogUtil.debug_e("adfurikun", "${logPrefix()}: NativeAdListener.onError:${e?.errorMessage}")

                            sendLoadFail(adNetworkKey, errorMessage = e?.errorMessage)

                            notifyLoadFail(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE), adNetworkKey)

                        }

                        override fun onAdClicked(ad: Ad?) {
                            LogUtil.debug("adfurikun", "${logPrefix()}: NativeAdListener.onAdClicked")

                            notifyClick()
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                            LogUtil.debug("adfurikun", "${logPrefix()}: NativeAdListener.onLoggingImpression")

                            createViewableChecker()

                        }

                        override fun onMediaDownloaded(ad: Ad?) {
                            LogUtil.debug("adfurikun", "${logPrefix()}: NativeAdListener.onMediaDownloaded")
                        }
                    }
                }
                setNativeAdListener(highNativeAdListener)

            }
        }
    }

    override fun isEnable(): Boolean {
        return isEnable("6016", "com.facebook.ads.AdSettings")
    }

    override fun getAdNetworkKey(): String {
        return "6016"
    }

    override fun getAdNetworkName(): String {
        return "Facebook Audience Networks"
    }

    override fun isProvideTestMode(): Boolean {
        return true
    }

    override fun isPrepared(): Boolean {
        // For example, with the high banner created and the delayed callback not yet run, this is
        // false.
        val isPrepared2 =
            if (useLowerBanner) (mFBLowerBannerAd != null && mIsPrepared) else mFBHighBannerAd != null && mIsPrepared

        LogUtil.debug("adfurikun", "${logPrefix()}: try isPrepared: $isPrepared2")

        return isPrepared2
    }

    private fun loadSuccess(placementId: String) {
        // Only banner types 0 and 21 continue. For any other type, success is never notified and
        // mIsPrepared stays false.
        if (0 != mBannerType
            && 21 != mBannerType) {
            return
        }

        nativeAdView?.let { adView->

            contentView?.let { group->
                nativeAdView?.let {
                    // Detaches the view from whatever group it was last added to before adding it
                    // to the current activity.
                    group.removeView(it)
                }
            }

            contentView = null

            AdfurikunSdk.getCurrentActivity()?.let { activity->
                val group = activity.findViewById<View>(android.R.id.content) as ViewGroup
                contentView = group

                // The index check keeps the view from being added to the same group twice.
                if (group.indexOfChild(adView) == -1) {
                    // Viewを透明にしてActivityに追加
                    adView.visibility = View.INVISIBLE
                    group.addView(adView)
                }
            }

        }

        // タイマーで遅延させてから読み込み完了を通知
        AdfurikunSdk.getMainThreadHandler()?.postDelayed({

            // The view is detached before success is notified, so it has no parent when the caller
            // takes it.
            removeViewOnActivityTop()

            notifyLoadSuccess(AdfurikunBannerAdInfo(this, "6016", placementId))

            mIsPrepared = true

        }, 500L)

    }

    /**
     * Undoes the temporary attach made in loadSuccess; it does nothing if contentView is already
     * null.
     */
    private fun removeViewOnActivityTop() {
        contentView?.let { group->
            nativeAdView?.let {
                group.removeView(it)
            }
        }

        contentView = null
    }

    override fun getNativeAdView(): View? {
        // For the high banner this is the white container, not the AdView itself.
        return if (useLowerBanner) {
            mFBLowerBannerAd?.getBannerAdView()
        }
        else {
            mFBHighBannerAd?.getBannerAdView()
        }
    }

    override fun play() {
        // Showing is only a visibility change, because loading already placed the ad in its view.
        nativeAdView?.visibility = View.VISIBLE;
    }

    override fun preload() {
        placementId?.let{ placementId->
            mActivity?.let { activity->
                activity.runOnUiThread {
                    // At most one wrapper is non-null, so only the one created in initWorker
                    // loads.
                    mFBHighBannerAd?.load(activity, placementId)
                    mFBLowerBannerAd?.load(activity, placementId)
                }
            }
        }
    }

    override fun destroy() {
        // Wrappers are released after the base cleanup, and the listener fields are cleared so
        // initWorker would build new ones.
        super.destroy()

        mFBHighBannerAd?.release()
        highNativeAdListener = null

        mFBLowerBannerAd?.release()
        lowerAdListener = null
    }

}
