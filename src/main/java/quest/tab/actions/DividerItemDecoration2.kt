/*
 * Draws a 1dp translucent line under each attached list row but the last, spanning the list's
 * width inside its paddings.
 */
package quest.tab.actions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel (1dp) line under every row of a list except the last.
 */
class DividerItemDecoration2(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = 0x1F000000 }
    /**
     * Density is pixels per dp, so 3.0 gives a 3px line.
     */
    private val height = context.resources.displayMetrics.density

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        // Skips the last attached child; the range is empty for 0 or 1 children.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            canvas.drawRect(left, top, right, top + height, paint)
        }
    }
}
