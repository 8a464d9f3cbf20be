package app.util

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import java.util.Collections
import java.util.WeakHashMap

/**
 * Click listeners that let through one click per view every [INTERVAL_MS] milliseconds, so a
 * double tap does not open a screen twice. [release] takes them off a destroyed view hierarchy,
 * so the views no longer hold what the actions captured.
 */
object ViewClicks {

    private const val INTERVAL_MS = 500L

    private val boundViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        var lastClickAt = 0L
        view.setOnClickListener { clicked ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickAt >= INTERVAL_MS) {
                lastClickAt = now
                action(clicked)
            }
        }
        boundViews.add(view)
    }

    @JvmStatic
    fun setOnSafeClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setOnSingleClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun click(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun bind(view: View, action: (View) -> Any?) = setOnClick(view, action)

    /** Removes the listeners set here from [root] and the views inside it. */
    @JvmStatic
    fun release(root: View) {
        if (boundViews.remove(root)) {
            root.setOnClickListener(null)
        }
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                release(root.getChildAt(i))
            }
        }
    }
}
