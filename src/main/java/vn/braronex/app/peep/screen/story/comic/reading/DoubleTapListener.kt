package vn.braronex.app.peep.screen.story.comic.reading

import android.view.GestureDetector
import android.view.MotionEvent
import com.github.chrisbanes.photoview.PhotoViewAttacher

/**
 * A double tap on a comic page zooms in to the page's maximum scale at the tapped point, and a
 * double tap on a zoomed page zooms back out.
 */
class DoubleTapListener(
    private val adapter: ComicAdapter,
    private val attacher: PhotoViewAttacher
) : GestureDetector.OnDoubleTapListener {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (attacher.scale < attacher.maximumScale) {
            attacher.setScale(attacher.maximumScale, e.x, e.y, true)
        } else {
            attacher.setScale(1f, e.x, e.y, true)
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = false

    override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
}
