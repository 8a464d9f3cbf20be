package util

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores a click coming within half a second of the last one it passed on.
 */
abstract class SafeClickListener : View.OnClickListener {
    private var lastClickAt = 0L

    abstract fun onSafeClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= INTERVAL_MS) {
            lastClickAt = now
            onSafeClick(v)
        }
    }

    companion object {
        const val INTERVAL_MS = 500L
    }
}
