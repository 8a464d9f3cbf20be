package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds a SeekBar and turns it upright: the bar is laid out with this view's height as its width
 * and rotated by 90 degrees, so its start is at the top.
 */
class VerticalSeekBarWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams
            params.width = h
            params.height = w
            child.layoutParams = params
            child.pivotX = 0f
            child.pivotY = 0f
            child.rotation = 90f
            child.translationX = w.toFloat()
        }
    }
}
