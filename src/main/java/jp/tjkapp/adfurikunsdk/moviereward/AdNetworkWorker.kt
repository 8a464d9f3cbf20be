package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle

/**
 * Base of the workers that load and play one ad network's video ad (rewarded, or interstitial when
 * isInterstitial). The host creates a worker by class name and calls init with the activity, the
 * network's parameters (extras) and a listener; init runs initWorker. The host then calls preload,
 * and play once isPrepared. The worker reports to the listener: the load finished (with or without
 * an ad) or failed, the video started, ended (completed or not) or failed, the ad was clicked and
 * closed.
 */
abstract class AdNetworkWorker {

    interface Listener {
        fun onLoadFinish(worker: AdNetworkWorker, isSuccess: Boolean)

        fun onLoadError(worker: AdNetworkWorker, errorCode: Int, errorMessage: String?)

        fun onPlayStart(worker: AdNetworkWorker)

        fun onPlayFinish(worker: AdNetworkWorker, isCompleted: Boolean)

        fun onPlayError(worker: AdNetworkWorker, errorCode: Int, errorMessage: String?)

        fun onAdClick(worker: AdNetworkWorker)

        fun onAdClose(worker: AdNetworkWorker)
    }

    protected var activity: Activity? = null
        private set
    protected var extras: Bundle? = null
        private set
    protected var isInterstitial: Boolean = false
        private set
    protected var mIsTestMode: Boolean = false
    private var listener: Listener? = null

    /**
     * True from play until the played ad has closed (onFinished).
     */
    var isPlaying: Boolean = false
        private set

    abstract val adNetworkKey: String

    abstract val adNetworkName: String

    abstract val isProvideTestMode: Boolean

    abstract val isEnable: Boolean

    abstract val isPrepared: Boolean

    fun init(activity: Activity, extras: Bundle?, isInterstitial: Boolean, isTestMode: Boolean, listener: Listener?) {
        this.activity = activity
        this.extras = extras
        this.isInterstitial = isInterstitial
        this.mIsTestMode = isTestMode
        this.listener = listener
        initWorker()
    }

    abstract fun initWorker()

    abstract fun preload()

    open fun play() {
        isPlaying = true
    }

    /**
     * True when the ad network's SDK (the class className) is in the app.
     */
    fun isEnable(adNetworkKey: String, className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            LogUtil.debug_e("adfurikun", "$adNetworkKey: $className is not found")
            false
        }
    }

    fun logTag(): String = adNetworkKey

    fun onAdLoaded() {
        listener?.onLoadFinish(this, true)
    }

    fun notifyLoadFailed(adNetworkKey: String, errorCode: Int, errorMessage: String?) {
        listener?.onLoadError(this, errorCode, errorMessage)
    }

    fun notifyLoadFinished() {
        listener?.onLoadFinish(this, isPrepared)
    }

    fun notifyPlayStarted() {
        listener?.onPlayStart(this)
    }

    fun notifyPlayCompleted() {
        listener?.onPlayFinish(this, true)
    }

    /**
     * The video ended without being completed (e.g. skipped).
     */
    fun notifyFailedPlaying() {
        listener?.onPlayFinish(this, false)
    }

    fun notifyFailed(errorCode: Int, errorMessage: String?) {
        listener?.onPlayError(this, errorCode, errorMessage)
    }

    fun notifyClick() {
        listener?.onAdClick(this)
    }

    fun notifyPlayClosed() {
        listener?.onAdClose(this)
    }

    /**
     * The played ad is done with: the worker may load and play again.
     */
    fun onFinished() {
        isPlaying = false
    }
}
