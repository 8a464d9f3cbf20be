/*
 * Adapts the TTAdSdk video-ad library to the AdNetworkWorker base. initWorker reads the app and
 * slot ids from extras and creates the SDK and its TTAdNative. preload asks that native for a
 * rewarded or full-screen ad, depending on isInterstitial, and play shows the stored ad. A loaded
 * ad stays in mReward or mInterstitial from the load callback until play clears it, and isPrepared
 * reads that slot. initWorker has to run first, because preload returns early when the slot id or
 * the ad native is missing.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.res.Configuration
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

internal class AdNetworkWorker_6017 : AdNetworkWorker() {
    /**
     * Set by initWorker from the "ad_slot_id" extra; preload skips loading while it is null or
     * blank.
     */
    private var adSlotId: String? = null
    /**
     * Created by initWorker only after TTAdSdk.init succeeds in being reached; while it is null,
     * preload does nothing.
     */
    private var ttAdNative: TTAdNative? = null
    /**
     * Holds a loaded rewarded ad from onRewardVideoAdLoad until play shows it and sets this back
     * to null.
     */
    private var mReward: TTRewardVideoAd? = null
    /**
     * Play listeners are built on the first play of each kind, then attached again to every later
     * ad of that kind.
     */
    private var rewardPlayListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    /**
     * Load listeners are built on the first preload of each kind and reused for every later load
     * of that kind.
     */
    private var rewardLoadListener: TTAdNative.RewardVideoAdListener? = null
    private var mInterstitial: TTFullScreenVideoAd? = null
    private var interstitialPlayListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null
    private var interstitialLoadListener: TTAdNative.FullScreenVideoAdListener? = null

    override val adNetworkKey: String
        get() = "6017"

    override val adNetworkName: String
        get() = "Pangle"

    override val isProvideTestMode: Boolean
        get() = false

    override val isEnable: Boolean
        get() = isEnable(adNetworkKey, "com.bytedance.sdk.openadsdk.TTAdSdk")

    /**
     * Checks only the slot for the current mode, so a loaded rewarded ad does not count while
     * isInterstitial is true, and the slot reads false again after play.
     */
    override val isPrepared: Boolean
        get() {
            val ret = if (isInterstitial)
                mInterstitial != null
            else
                this.mReward != null
            LogUtil.debug("adfurikun", logTag() + ": try isPrepared: " + ret)
            return ret
        }

    /**
     * A missing activity, extras, "appid" or slot id ends init early, with a log line for all but
     * the activity case; ttAdNative then stays null, so later preloads load nothing.
     */
    override fun initWorker() {
        LogUtil.debug("adfurikun", logTag() + ": init")
        val activity = this.activity ?: return
        val extras = this.extras ?: run {
            LogUtil.debug_e("adfurikun", logTag() + ": init is failed. app_id is empty")
            return
        }
        val appId = extras.getString("appid") ?: run {
            LogUtil.debug_e("adfurikun", logTag() + ": init is failed. app_id is empty")
            return
        }

        this.adSlotId = extras.getString("ad_slot_id")
        if (adSlotId.isNullOrBlank()) {
            LogUtil.debug_e("adfurikun", logTag() + ": init is failed. ad_slot_id is empty")
            return
        }

        val builder = TTAdConfig.Builder()
        builder.appId(appId)
        builder.appName("Adfullykun")
        builder.useTextureView(true)
        builder.allowShowPageWhenScreenLock(true)
        builder.supportMultiProcess(true)
        // An age of 20 or more sends coppa 0, ages 1 to 19 send 1, and an age of zero or below
        // leaves coppa unset.
        AdfurikunMovieOptions.commonUserAge.let {
            if (it > 0) {
                builder.coppa(if (it > 19) 0 else 1)
            }
        }
        // The GDPR flag is 1 when the user has given consent and 0 otherwise.
        builder.setGDPR(if (AdfurikunMovieOptions.hasUserConsent) 1 else 0)
        // The SDK-wide test mode forces debug on; otherwise debug follows this worker's
        // mIsTestMode.
        builder.debug(if (AdfurikunSdk.isAdNetworkTestMode()) true else mIsTestMode)
        // The ad native is created right after init, from the same activity.
        TTAdSdk.init(activity, builder.build())
        this.ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    }

    override fun play() {
        // super.play runs before the activity check, so it runs even when no ad can be shown.
        super.play()

        val activity = this.activity ?: return

        if (isInterstitial) {
            this.mInterstitial?.let {
                // The listener is built once and set on each newly loaded ad, because every load
                // delivers a new ad object.
                if (this.interstitialPlayListener == null) {
                    this.interstitialPlayListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdClose() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": FullScreenVideoAdInteractionListener.onAdClose"
                            )
                            // Close reports the play as closed and then calls onFinished;
                            // completion is reported separately by onVideoComplete.
                            notifyPlayClosed()
                            onFinished()
                        }

                        override fun onAdShow() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": FullScreenVideoAdInteractionListener.onAdShow"
                            )
                            notifyPlayStarted()
                        }

                        override fun onAdVideoBarClick() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": FullScreenVideoAdInteractionListener.onAdVideoBarClick"
                            )
                        }

                        override fun onSkippedVideo() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": FullScreenVideoAdInteractionListener.onSkippedVideo"
                            )
                            // A skip is reported through notifyFailedPlaying, not as completion.
                            notifyFailedPlaying()
                        }

                        override fun onVideoComplete() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": FullScreenVideoAdInteractionListener.onVideoComplete"
                            )
                            notifyPlayCompleted()
                        }
                    }
                }
                // Attaching the listener before showFullScreenVideoAd lets onAdShow reach
                // notifyPlayStarted.
                it.setFullScreenVideoAdInteractionListener(this.interstitialPlayListener)
            }
            // The held ad is shown and then dropped, so isPrepared reads false and a second play
            // shows nothing until the next load.
            this.mInterstitial?.showFullScreenVideoAd(activity)
            this.mInterstitial = null
        } else {
            this.mReward?.let {
                if (this.rewardPlayListener == null) {
                    this.rewardPlayListener = object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdClose() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": RewardAdInteractionListener.onAdClose"
                            )
                            notifyPlayClosed()
                            onFinished()
                        }

                        override fun onAdShow() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": RewardAdInteractionListener.onAdShow"
                            )
                            notifyPlayStarted()
                        }

                        override fun onAdVideoBarClick() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": RewardAdInteractionListener.onAdVideoBarClick"
                            )
                        }

                        fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?
                        ) {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": RewardAdInteractionListener.onRewardVerify"
                            )
                        }

                        override fun onVideoComplete() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": RewardAdInteractionListener.onVideoComplete"
                            )
                            notifyPlayCompleted()
                        }

                        override fun onVideoError() {
                            LogUtil.debug(
                                "adfurikun",
                                logTag() + ": RewardAdInteractionListener.onVideoError"
                            )
                            // onVideoError receives no details, so the failure is reported with
                            // code 0 and an empty message.
                            notifyFailed(0, "")
                        }
                    }
                }
                it.setRewardAdInteractionListener(this.rewardPlayListener)
            }
            // As with the interstitial, the reference is cleared right after showing, so each
            // loaded ad is shown at most once.
            this.mReward?.showRewardVideoAd(activity)
            this.mReward = null
        }
    }

    /**
     * Requires a non-blank slot id and the ad native from initWorker; if either is missing, it
     * returns without any load or notify call.
     */
    override fun preload() {
        val adSlotId = this.adSlotId
        if (adSlotId.isNullOrBlank()) {
            return
        }
        val adNative = ttAdNative ?: return

        val orientation = currentOrientation()
        val screenSize = Util.getDisplaySize(activity)
        val width: Int
        val height: Int
        // If the display size reads zero or negative on either axis, the size falls back by
        // orientation: a 0 by 0 result in portrait loads with 1080 by 1920, and in landscape with
        // 1920 by 1080.
        if (screenSize.x <= 0 || screenSize.y <= 0) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = 1080
                height = 1920
            } else {
                width = 1920
                height = 1080
            }
        } else {
            width = screenSize.x
            height = screenSize.y
        }
        // The accepted image size comes from the block above, and the orientation value is the 1
        // or 2 from currentOrientation.
        val adSlot = AdSlot.Builder()
            .setCodeId(this.adSlotId)
            .setImageAcceptedSize(width, height)
            .setSupportDeepLink(true)
            .setOrientation(currentOrientation())
            .build()

        if (isInterstitial) {
            // Built on the first interstitial preload and reused afterwards; its callbacks write
            // into this worker's mInterstitial.
            if (interstitialLoadListener == null) {
                interstitialLoadListener = object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        LogUtil.debug(
                            "adfurikun",
                            logTag() + ": FullScreenVideoAdListener.onError errorCode=" + errorCode + ", errorMessage=" + errorMessage
                        )
                        // A load error reports the failure with the SDK's code and message, then
                        // marks the load as finished.
                        notifyLoadFailed(adNetworkKey, errorCode, errorMessage)
                        notifyLoadFinished()
                    }

                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                        LogUtil.debug(
                            "adfurikun",
                            logTag() + ": FullScreenVideoAdListener.onFullScreenVideoAdLoad"
                        )
                        // A null ad returns without any notify call and leaves the previous slot
                        // value in place.
                        if (ad == null) {
                            return
                        }
                        // The ad is stored before onAdLoaded, so isPrepared is already true by the
                        // time onAdLoaded runs.
                        mInterstitial = ad
                        onAdLoaded()
                    }

                    override fun onFullScreenVideoCached() {
                        LogUtil.debug(
                            "adfurikun",
                            logTag() + ": FullScreenVideoAdListener.onFullScreenVideoCached"
                        )
                    }
                }
            }
            interstitialLoadListener?.let { adNative.loadFullScreenVideoAd(adSlot, it) }
        } else {
            // The rewarded branch mirrors the interstitial one, but it fills mReward and uses the
            // rewarded load call.
            if (rewardLoadListener == null) {
                rewardLoadListener = object : TTAdNative.RewardVideoAdListener {
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        LogUtil.debug(
                            "adfurikun",
                            logTag() + ": RewardVideoAdListener.onError errorCode=" + errorCode + ", errorMessage=" + errorMessage
                        )
                        notifyLoadFailed(adNetworkKey, errorCode, errorMessage)
                        notifyLoadFinished()
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                        LogUtil.debug(
                            "adfurikun",
                            logTag() + ": RewardVideoAdListener.onRewardVideoAdLoad"
                        )
                        // A null rewarded ad also returns silently, so neither a loaded nor a
                        // failed event is sent.
                        if (ad == null) {
                            return
                        }
                        mReward = ad
                        onAdLoaded()
                    }

                    override fun onRewardVideoCached() {
                        LogUtil.debug(
                            "adfurikun",
                            logTag() + ": RewardVideoAdListener.onRewardVideoCached"
                        )
                    }
                }
            }
            rewardLoadListener?.let { adNative.loadRewardVideoAd(adSlot, it) }
        }
    }

    /**
     * Maps the activity orientation to 1 for portrait and to 2 for anything else, including a
     * missing activity or an undefined orientation.
     */
    private fun currentOrientation(): Int {
        return when (activity?.resources?.configuration?.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                1
            }
            else -> {
                2
            }
        }
    }

    companion object
}
