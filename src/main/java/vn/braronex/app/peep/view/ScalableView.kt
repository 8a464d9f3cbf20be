package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The webtoon reader's zoom layer: a pinch zooms its content between 1x and 3x, a drag moves the
 * zoomed content sideways, and a single tap is passed on to the content (a page's own tap shows or
 * hides the header, once a tap). [scale] and [offset] hold the zoom and the sideways shift; the
 * listeners hear about each change.
 */
class ScalableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** True while a pinch is in progress. */
    @JvmField
    var scaling = false

    var scale: Float = 1f
        set(value) {
            field = value.coerceIn(MIN_SCALE, MAX_SCALE)
            offset = offset
            applyTransform()
        }

    /** Sideways shift of the zoomed content, kept within the part the zoom pushed off screen. */
    var offset: Float = 0f
        set(value) {
            val limit = width * (scale - 1f) / 2f
            field = value.coerceIn(-limit, limit)
            applyTransform()
        }

    private var onScale: ((Float) -> Any?)? = null
    private var onMove: ((Float) -> Any?)? = null
    private var onTouch: ((MotionEvent) -> Any?)? = null
    private var onSingleTap: (() -> Any?)? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale *= detector.scaleFactor
            onScale?.invoke(scale)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            scaling = false
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= MIN_SCALE) {
                return false
            }
            offset -= distanceX
            onMove?.invoke(offset)
            return true
        }
    })

    fun setOnScale(listener: (Float) -> Any?) {
        onScale = listener
    }

    fun setOnMove(listener: (Float) -> Any?) {
        onMove = listener
    }

    fun setOnTouch(listener: (MotionEvent) -> Any?) {
        onTouch = listener
    }

    /** Kept for its callers: a tap is passed on to the page under the layer, whose own listener runs the same page tap. */
    fun setOnSingleTap(listener: () -> Any?) {
        onSingleTap = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        onTouch?.invoke(ev)
        scaleDetector.onTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        // The layer lies over its content, the view before it in its parent, at the same place: a pinch stays
        // with this view; everything else also reaches the content.
        if (!scaling) content()?.dispatchTouchEvent(ev)
        return true
    }

    private fun content(): View? = (parent as? ViewGroup)?.let { it.getChildAt(it.indexOfChild(this) - 1) }

    private fun applyTransform() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.scaleX = scale
            child.scaleY = scale
            child.translationX = offset
        }
    }

    companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
