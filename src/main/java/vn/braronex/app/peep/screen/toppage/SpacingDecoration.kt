/*
 * Gives every item of a top page's list the same bottom gap.
 */
package vn.braronex.app.peep.screen.toppage

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R

/**
 * The space under each section of a top page.
 */
class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The margin_16 dimension is read once per decoration and converted to whole pixels.
     */
    val spacing = context.resources.getDimensionPixelSize(R.dimen.margin_16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
    }
}
