package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose pages follow each other vertically. Swiping between them can be switched off
 * ([setEnabledSwipe]); the pages then change only through setCurrentItem.
 */
class VerticalViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var swipeEnabled = true

    init {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun setEnabledSwipe(enabled: Boolean) {
        swipeEnabled = enabled
    }

    /** Swaps the x and y of a touch, so the horizontal pager logic follows vertical drags. */
    private fun swapXY(ev: MotionEvent): MotionEvent {
        val x = ev.x
        val y = ev.y
        ev.setLocation(y / height * width, x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        return super.onTouchEvent(swapXY(ev))
    }

    /** Lays the pages out one below the other. */
    private class VerticalPageTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {
            if (position < -1 || position > 1) {
                page.alpha = 0f
            } else {
                page.alpha = 1f
                page.translationX = page.width * -position
                page.translationY = page.height * position
            }
        }
    }
}
