/*
 * Adapts the FiveAd SDK's native ad to the LightAdWorker lifecycle under network key 6018.
 * initWorker reads app_id, slot_id and package_name from extras and initializes the SDK only when
 * it reports it is not yet initialized. preload then builds a FiveAdNative for the slot on the UI
 * thread, attaches a shared listener and starts an asynchronous load. Every call on the ad object
 * goes through reflection on the Any? field, and getFiveAdState turns that into the readiness
 * check used by isPrepared and by preload to skip duplicate loads. Listener callbacks forward
 * click, load, start and finish events to the base class, with the ad wrapped in FiveParts.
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

class LightAdWorker_6018: LightAdWorker() {
    /**
     * Set by initWorker from extras; while it is null or blank, preload reports a load failure
     * instead of loading.
     */
    private var slotId: String? = null
    /**
     * Null until preload's UI-thread block finishes and again after destroy; in both cases
     * getFiveAdState reports NOT_LOADED.
     */
    private var fiveAdNative: Any? = null

    /**
     * Built by the first preload and reused for every later FiveAdNative, so all callbacks report
     * to this worker until destroy clears it.
     */
    private var listener: FiveAdListener? = null

    override fun getAdNetworkKey(): String {
        return "6018"
    }

    override fun getAdNetworkName(): String {
        return "Five Custom"
    }

    override fun isEnable(): Boolean {
        // Delegates to the base check with key 6018 and the SDK's FiveAdNative class name given as
        // a string.
        return super.isEnable(getAdNetworkKey(), "com.five_corp.ad.FiveAdNative")
    }
    override fun isProvideTestMode(): Boolean {
        return true
    }

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${logTag()}: init")

        activity?.let { activity ->
            extras?.getString("app_id")?.let { appId ->

                slotId = extras?.getString("slot_id")

                // return@let yields Unit, not null, so a blank slot_id skips SDK initialization
                // without also logging the app_id failure below.
                if (slotId.isNullOrBlank()) {
                    LogUtil.debug_e("adfurikun", "${logTag()}: init is failed. slot_id is empty")
                    return@let
                }

                // A worker that finds the SDK already initialized keeps the earlier config,
                // including its formats and test flag.
                if (!FiveAd.isInitialized()) {
                    val config = FiveAdConfig(appId)
                    config.formats = EnumSet.of(FiveAdFormat.VIDEO_REWARD, FiveAdFormat.W320_H180, FiveAdFormat.CUSTOM_LAYOUT)
                    // The SDK-wide test switch wins: when it is on, test is forced true; when off,
                    // this worker's mIsTestMode decides.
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
            // Example: a null field makes the safe-call chain yield null, as? keeps null, and the
            // elvis returns NOT_LOADED; a getState result of another type falls back the same way.
            fiveAdNative?.javaClass?.getMethod("getState")?.invoke(fiveAdNative) as? FiveAdState ?: FiveAdState.NOT_LOADED
        } catch (e: Exception) {
            FiveAdState.NOT_LOADED
        }
    }

    override fun isPrepared(): Boolean {
        // Only LOADED counts; LOADING and NOT_LOADED both give false.
        val isLoaded = getFiveAdState() == FiveAdState.LOADED

        LogUtil.debug("adfurikun", "${logTag()}: try isPrepared: $isLoaded")

        return isLoaded
    }

    override fun pause() {
        // Viewability checking is stopped before the base pauses and restarted after it resumes,
        // so it is not running across the paused period.
        stopViewableChecker()
        super.pause()
    }

    override fun resume() {
        super.resume()
        startViewableChecker()
    }

    override fun destroy() {
        super.destroy()

        // With both cleared, getFiveAdState reports NOT_LOADED and the next preload builds a fresh
        // listener.
        fiveAdNative = null
        listener = null
    }

    override fun preload() {

        // With no activity, nothing is loaded and no failure is reported.
        activity?.let { activity ->

            if (FiveAd.isInitialized() && !slotId.isNullOrBlank()) {

                // A load already in flight or finished is left alone, so repeated preload calls do
                // not replace the held ad.
                if (
                    getFiveAdState() == FiveAdState.LOADING ||
                    getFiveAdState() == FiveAdState.LOADED
                ) {
                    return
                }

                try {
                    // Construction, listener wiring and loadAdAsync all run inside this block;
                    // fiveAdNative is assigned only at its end, so isPrepared stays false until
                    // then.
                    activity.runOnUiThread {
                        // The constructor is found by its (Context, String) signature and given
                        // the activity and slotId.
                        val tempFiveAdNative: Any? = FiveAdNative::class.java.getConstructor(Context::class.java, String::class.java).newInstance(activity, slotId).let { native ->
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
                                        // SDK errors reach the base as PLAYER_ITEM_LOAD_FAILURE
                                        // together with the error code converted to an Int.
                                        notifyLoadFail(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_LOAD_FAILURE), errorCode.toInt())
                                    }

                                    override fun onFiveAdImpressionImage(fa: FiveAdInterface) {
                                        LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdImpressionImage")
                                        // Sets up the viewability checker that pause and resume
                                        // later stop and start.
                                        createViewableChecker()

                                    }

                                    override fun onFiveAdLoad(fa: FiveAdInterface) {
                                        LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdLoad slotId:${fa.slotId}")

                                        // isNativeAd picks the info type; both wrap this worker
                                        // and the value of fiveAdNative read at callback time in
                                        // FiveParts.
                                        if (isNativeAd()) {
                                            notifyLoadSuccess(AdfurikunNativeAdInfo(null, extra = FiveParts(lightAdWorker = this@LightAdWorker_6018, fiveAdNative = fiveAdNative), adNetworkKey = getAdNetworkKey(), slotId = fa.slotId))
                                        } else {
                                            notifyLoadSuccess(AdfurikunRectangleAdInfo(null, extra = FiveParts(lightAdWorker = this@LightAdWorker_6018, fiveAdNative = fiveAdNative), adNetworkKey = getAdNetworkKey(), slotId = fa.slotId))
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
                                        // While isReplayed stays true, onFiveAdStart and
                                        // onFiveAdViewThrough skip their notifications, so a
                                        // replay does not report a second start or finish.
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
                                            notifyStart()
                                        }
                                    }

                                    override fun onFiveAdViewThrough(fa: FiveAdInterface) {
                                        LogUtil.debug("adfurikun", "${logTag()}: FiveAdListener.onFiveAdViewThrough")
                                        if (!isReplayed) {
                                            notifyFinish(true)
                                        }
                                    }
                                }
                            }

                            // Returns the constructed ad after invoking setListener and then
                            // loadAdAsync on it, so the listener is attached before the load
                            // starts.
                            return@let native.also {
                                it?.javaClass?.getMethod("setListener", FiveAdListener::class.java)?.invoke(it, listener)
                                it?.javaClass?.getMethod("loadAdAsync")?.invoke(it)
                            }
                        }

                        fiveAdNative = tempFiveAdNative
                    }
                    return
                } catch (e: Exception) {
                    // Reflection or construction failures raised here are reported as a load
                    // failure.
                    notifyLoadFail(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_LOAD_FAILURE))
                    return
                }
            }

            // Reached when the SDK is not initialized or slotId is null or blank.
            notifyLoadFail(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_LOAD_FAILURE))
        }
    }
    /**
     * play, changeAdSize and getAdView do nothing; callers reach the ad object through the
     * FiveParts carried in the load-success info.
     */
    override fun play() {
    }
    override fun changeAdSize(w: Int, h: Int) {
    }
    override fun getAdView(): View? {
        return null
    }

    companion object
}
