package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * The SDK's process-wide state that the workers read: the activity the SDK was started on, a
 * handler on the main thread (both null until init), and whether every ad network runs in test
 * mode.
 */
object AdfurikunSdk {
    private var currentActivityRef: WeakReference<Activity>? = null
    private var mainThreadHandler: Handler? = null
    private var adNetworkTestMode = false

    @JvmStatic
    fun init(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        mainThreadHandler = Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun getCurrentActivity(): Activity? = currentActivityRef?.get()

    @JvmStatic
    fun getMainThreadHandler(): Handler? = mainThreadHandler

    @JvmStatic
    fun isAdNetworkTestMode(): Boolean = adNetworkTestMode

    @JvmStatic
    fun setAdNetworkTestMode(isTestMode: Boolean) {
        adNetworkTestMode = isTestMode
    }
}
