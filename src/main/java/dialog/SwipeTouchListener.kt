package dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets a panel be dragged up and down from its place at [startY]. Let go more than half its
 * [height] up, it is swiped away ([onSwipedAway]); let go after a drag short of that, it goes back
 * ([onReturned]); a touch with hardly any movement is a tap ([onTap]).
 */
class SwipeTouchListener(
    private val startY: Float,
    private val height: Int,
    private val onSwipedAway: () -> Any?,
    private val onTap: () -> Any?,
    private val onReturned: () -> Any?
) : View.OnTouchListener {

    private var downRawY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downRawY = event.rawY
            MotionEvent.ACTION_MOVE -> view.y = startY + minOf(0f, event.rawY - downRawY)
            MotionEvent.ACTION_CANCEL -> {
                view.y = startY
                onReturned()
            }
            MotionEvent.ACTION_UP -> {
                val moved = event.rawY - downRawY
                view.y = startY
                when {
                    -moved > height / 2f -> onSwipedAway()
                    Math.abs(moved) < TAP_SLOP -> onTap()
                    else -> onReturned()
                }
            }
        }
        return true
    }

    companion object {
        const val TAP_SLOP = 10f
    }
}
