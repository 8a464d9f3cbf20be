package display

import android.content.Context

/**
 * The height of the status bar that a full-screen layout must leave free at its top, or null
 * when the system does not give it.
 */
fun Context.getScreenSpacing(): Int? {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else null
}
