package vn.braronex.app.peep.receiver

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Results are posted to the main looper, so handleResult runs on the UI thread and may touch
 * views.
 */
abstract class BaseResultReceiver<T>(target: T) : ResultReceiver(Handler(Looper.getMainLooper())) {
    /**
     * Held weakly so a pending receiver does not keep a closed screen or fragment in memory.
     */
    val target = WeakReference(target)

    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // prepare target object
        val target = this.target.get() ?: return

        // ensure target is not finishing or destroyed if it is Activity
        if (target is Activity && target.isFinishing || target is Activity && target.isDestroyed) {
            return
        }

        // ensure target fragment is added
        if (target is Fragment && !target.isAdded) {
            return
        }

        handleResult(resultCode, resultData, target)
    }

    abstract fun handleResult(resultCode: Int, resultData: Bundle?, target: T)
}
