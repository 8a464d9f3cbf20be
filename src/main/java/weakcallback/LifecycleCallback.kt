package weakcallback

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

abstract class LifecycleCallback<out T>(t: T) {
    val ref: WeakReference<@UnsafeVariance T> = WeakReference(t)

    /**
     * Drops the call when the target was collected, its Activity is finishing or destroyed, or its
     * Fragment is no longer added.
     */
    fun dispatch() {
        val t = ref.get() ?: return
        if (t is Activity) {
            if (t.isFinishing || t.isDestroyed) {
                return
            }
        }

        if (t is Fragment) {
            if (!t.isAdded) {
                return
            }
        }

        onReady(t)
    }

    abstract fun onReady(t: @UnsafeVariance T)
    abstract fun onCancel(t: @UnsafeVariance T)
}
