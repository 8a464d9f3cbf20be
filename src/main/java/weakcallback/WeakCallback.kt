/*
 * Holds its target weakly, so the callback alone does not keep the target reachable.
 */
package weakcallback

import java.lang.ref.WeakReference

abstract class WeakCallback<out T>(t: T) {
    val ref: WeakReference<@UnsafeVariance T> = WeakReference(t)

    abstract fun onResult(t: @UnsafeVariance T)
}
