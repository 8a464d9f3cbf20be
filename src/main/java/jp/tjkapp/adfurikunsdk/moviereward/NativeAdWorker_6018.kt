/*
 * Integrates the FiveAd SDK's native ad with the NativeAdWorker base under network key 6018.
 * initWorker reads app_id, slot_id and package_name from extras and initializes the SDK only when
 * it reports it is not yet initialized. preload then constructs a FiveAdNative by reflection on
 * the calling thread, attaches a shared listener and calls loadAdAsync. getFiveAdState reads the
 * held object's state so isPrepared and preload can tell a loading or loaded ad from none.
 * Callbacks forward click, load, start and finish as movie notifications and report SDK errors
 * through sendLoadFail.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.view.View
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdFormat
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdListener
import com.five_corp.ad.FiveAdNative
import com.five_corp.ad.FiveAdState
import java.util.EnumSet

open class NativeAdWorker_6018: NativeAdWorker() {
    /**
     * Set by initWorker; while it is null or blank, preload does nothing.
     */
    private var slotId: String? = null
    /**
     * Typed Any? and touched only through reflection; null before the first preload and after
     * destroy, which getFiveAdState reads as NOT_LOADED.
     */
    private var fiveAdNative: Any? = null

    /**
     * Created by the first preload and reused for each later FiveAdNative until destroy clears it.
     */
    private var listener: FiveAdListener? = null

    override fun getAdNetworkKey(): String {
        return "6018"
    }

    override fun getAdNetworkName(): String {
        return "Five Custom"
    }

    override fun isEnable(): Boolean {
        return super.isEnable(getAdNetworkKey(), "com.five_corp.ad.FiveAdNative")
    }
    override fun isProvideTestMode(): Boolean {
        return true
    }

    override fun destroy() {
        super.destroy()

        // With both cleared, isPrepared returns false and the next preload builds a new listener.
        fiveAdNative = null
        listener = null
    }

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${logTag()}: init")

        activity?.let { activity ->
            extras?.getString("app_id")?.let { appId ->

                slotId = extras?.getString("slot_id")

                // return@let yields Unit rather than null, so this path skips initialization
                // without also logging the app_id message.
                if (slotId.isNullOrBlank()) {
                    LogUtil.debug_e("adfurikun", "${logTag()}: init is failed. slot_id is empty")
                    return@let
                }

                if (!FiveAd.isInitialized()) {
                    val config = FiveAdConfig(appId)
                    config.formats = EnumSet.of(FiveAdFormat.VIDEO_REWARD, FiveAdFormat.W320_H180, FiveAdFormat.CUSTOM_LAYOUT)
                    // When the SDK-wide test switch is on, test is forced true; otherwise this
                    // worker's mIsTestMode is used.
                    config.isTest = if (AdfurikunSdk.isAdNetworkTestMode()) true else mIsTestMode

                    FiveAd.initialize(activity, config)
                }
            } ?: let {
                LogUtil.debug_e("adfurikun", "${logTag()}: init is failed. app_id is empty")
            }

            // Stored whenever an activity exists, even when app_id or slot_id was missing.
            packageName = extras?.getString("package_name")
        }
    }

    // Reads the state of the FiveAdNative via reflection; NOT_LOADED when it is unavailable
    fun getFiveAdState(): FiveAdState {
        return try {
            // Example: a null field, or a getState result that is not a FiveAdState, becomes null
            // through the safe calls and as?, and the elvis turns it into NOT_LOADED.
            fiveAdNative?.javaClass?.getMethod("getState")?.invoke(fiveAdNative) as? FiveAdState ?: FiveAdState.NOT_LOADED
        } catch (e: Exception) {
            FiveAdState.NOT_LOADED
        }
    }

    override fun isPrepared(): Boolean {
        val isLoaded = getFiveAdState() == FiveAdState.LOADED

        LogUtil.debug("adfurikun", "${logTag()}: try isPrepared: $isLoaded")

        return isLoaded
    }

    override fun preload() {

        activity?.let { activity ->

            if (FiveAd.isInitialized() && !slotId.isNullOrBlank()) {

                // A load in flight or already finished is kept, so repeated preload calls do not
                // replace the held ad.
                if (
                    getFiveAdState() == FiveAdState.LOADING ||
                    getFiveAdState() == FiveAdState.LOADED
                ) {
                    return
                }

                try {
                    // Because also runs before the assignment completes only in the sense of its
                    // block, the field is set as soon as this expression returns, on the calling
                    // thread, not inside a UI-thread block.
                    fiveAdNative = FiveAdNative::class.java.getConstructor(Context::class.java, String::class.java).newInstance(activity, slotId)?.also {

                        // Looked up before the listener is built so the method is resolved once
                        // for this ad object.
                        val setListener = it.javaClass.getMethod("setListener", FiveAdListener::class.java)

                        if (listener == null) {
                            listener = object: FiveAdListener {
                                override fun onFiveAdClick(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdClick")
                                    notifyClick()
                                }
                                override fun onFiveAdClose(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdClose")
                                }
                                override fun onFiveAdError(fa: FiveAdInterface, errorCode: FiveAdListener.ErrorCode) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdError slotId:${fa.slotId}, errorCode:${errorCode}")
                                    // SDK errors are passed on with the network key and the error
                                    // code's text as the message.
                                    sendLoadFail(getAdNetworkKey(), errorMessage = errorCode.toString())
                                }
                                override fun onFiveAdImpressionImage(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdImpressionImage")
                                    // Sets up the viewability checker for the ad once the SDK
                                    // reports an image impression.
                                    createViewableChecker()
                                }
                                override fun onFiveAdLoad(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdLoad slotId:${fa.slotId}")

                                    // isNativeAd chooses between a movie native info and a
                                    // rectangle info; both carry FiveParts holding this worker and
                                    // the current fiveAdNative.
                                    if (isNativeAd()) {
                                        notifyLoadSuccess(AdfurikunMovieNativeAdInfo(this@NativeAdWorker_6018, extra = FiveParts(this@NativeAdWorker_6018, fiveAdNative = fiveAdNative), adNetworkKey = getAdNetworkKey(), slotId = fa.slotId))
                                    } else {
                                        notifyLoadSuccess(AdfurikunRectangleAdInfo(this@NativeAdWorker_6018, extra = FiveParts(this@NativeAdWorker_6018, fiveAdNative = fiveAdNative), adNetworkKey = getAdNetworkKey(), slotId = fa.slotId))
                                    }
                                }
                                override fun onFiveAdPause(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdPause")
                                }
                                override fun onFiveAdRecover(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdRecover")
                                }
                                override fun onFiveAdReplay(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdReplay")
                                    // While isReplayed stays true, the start and finish callbacks
                                    // below skip their notifications, so a replay does not report
                                    // them again.
                                    isReplayed = true
                                }
                                override fun onFiveAdResume(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdResume")
                                }
                                override fun onFiveAdStall(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdStall")
                                }
                                override fun onFiveAdStart(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdStart: slotId:${fa.slotId}")

                                    if (!isReplayed) {
                                        notifyMovieStart()
                                    }
                                }
                                override fun onFiveAdViewThrough(fa: FiveAdInterface) {
                                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdViewThrough")

                                    if (!isReplayed) {
                                        notifyMovieFinish(true)
                                    }
                                }
                            }
                        }

                        // The listener is attached before loadAdAsync so load callbacks go to this
                        // worker.
                        setListener.invoke(it, listener)
                        it.javaClass.getMethod("loadAdAsync").invoke(it)
                    }
                } catch (e: Exception) { }
            }
        }
    }

    /**
     * play, changeAdSize and getNativeAdView do nothing; the ad object reaches callers through
     * FiveParts in the load-success info.
     */
    override fun play() {
    }
    override fun changeAdSize(w: Int, h: Int) {
    }
    override fun getNativeAdView(): View? {
        return null
    }

    companion object
}
