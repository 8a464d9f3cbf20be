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

    /** Called by [dispatch]; loadUrlIntoWeakTarget dispatches a failed load. */
    abstract fun onReady(t: @UnsafeVariance T)
    /** Called by loadUrlIntoWeakTarget once the image has loaded, while the holder is alive. */
    abstract fun onCancel(t: @UnsafeVariance T)
}
