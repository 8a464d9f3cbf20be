package thumbnailscreen

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Lets the neighbouring covers show at the sides of the pager: each page is pulled towards the
 * centre and shrinks the farther it is from it.
 */
class CoverPageTransformer(context: Context) : ViewPager2.PageTransformer {

    /** How far a neighbouring page is pulled in, in pixels. */
    private val pageOffset = 80 * context.resources.displayMetrics.density

    override fun transformPage(page: View, position: Float) {
        page.translationX = -pageOffset * position
        val scale = 1f - 0.15f * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
    }
}
