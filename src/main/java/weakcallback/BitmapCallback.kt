/*
 * Lifecycle-checked callback that adds a bitmap delivery hook and ignores cancellation.
 */
package weakcallback

import android.graphics.Bitmap

abstract class BitmapCallback<out T>(t: T) : LifecycleCallback<T>(t) {
    override fun onCancel(t: @UnsafeVariance T) {

    }

    abstract fun onBitmap(t: @UnsafeVariance T, bitmap: Bitmap)
}
