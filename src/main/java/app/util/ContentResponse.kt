package app.util

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A smooth scroller that stops with its target at the given edge of the list:
 * [snapPreference] is one of LinearSmoothScroller's SNAP_TO_START (-1), SNAP_TO_END (1) or
 * SNAP_TO_ANY (0).
 */
class ContentResponse(private val snapPreference: Int, context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = snapPreference

    override fun getHorizontalSnapPreference(): Int = snapPreference
}
