package zr

import android.view.MotionEvent
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment

/**
 * Touches on the zoom layer, picked by [kind]; kind 1: a second finger (a pinch starting) stops the
 * strip's scrolling and hides the reading bars, so the zoom works on a still page.
 */
class TouchListener(private val fragment: ReadingWebToonFragment, private val kind: Int) : (MotionEvent) -> Any? {
    override fun invoke(event: MotionEvent): Any? {
        when (kind) {
            else -> {
                if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    fragment.recyclerView().stopScroll()
                    fragment.setReadingUiVisible(false)
                }
            }
        }
        return Unit
    }
}
