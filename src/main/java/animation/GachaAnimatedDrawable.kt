/*
 * Visibility drives playback: setVisible starts or stops it, start goes back to the first frame
 * and schedules run, and each run moves on one frame and schedules the next until the last frame,
 * where playback stops and the callbacks are told. draw paints only the current frame, scaled to
 * the bounds. All frames are loaded once, when the drawable is created.
 */
package animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import loader.GachaFrameLoader

/**
 * Plays the frames of a gacha box animation once, then tells [animationCallbacks] that it ended.
 * It starts when its view shows it.
 */
class GachaAnimatedDrawable(loader: GachaFrameLoader) : Drawable(), Animatable2Compat, Runnable {

    /**
     * start and run notify a copy of this list, so a callback can unregister itself while it is
     * being notified.
     */
    val animationCallbacks: MutableList<AnimationCallback> = ArrayList()

    private val frames: List<Bitmap> = loader.loadFrames()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var frameIndex = 0
    private var running = false

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (visible) start() else stop()
        return changed
    }

    override fun draw(canvas: Canvas) {
        // With no frames loaded, nothing is drawn.
        val frame = frames.getOrNull(frameIndex) ?: return
        canvas.drawBitmap(frame, null, bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        // A second start while playing, such as setVisible(true) twice, does not go back to the
        // first frame.
        if (running) return
        running = true
        frameIndex = 0
        animationCallbacks.toList().forEach { it.onAnimationStart(this) }
        // Each frame shows for FRAME_MS; with 10 frames the last one appears at 450 ms and
        // onAnimationEnd fires at 500 ms.
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS)
    }

    override fun stop() {
        if (!running) return
        running = false
        // Removing the pending run means no further frame and no end callback; a stop during
        // playback never calls onAnimationEnd.
        unscheduleSelf(this)
    }

    override fun isRunning(): Boolean = running

    override fun run() {
        // After the end, frameIndex stays on the last frame, so the last frame remains drawn.
        if (frameIndex + 1 < frames.size) {
            frameIndex++
            invalidateSelf()
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS)
        } else {
            // running is cleared before the callbacks run, so a callback can call start to play
            // again.
            running = false
            animationCallbacks.toList().forEach { it.onAnimationEnd(this) }
        }
    }

    override fun registerAnimationCallback(callback: AnimationCallback) {
        animationCallbacks.add(callback)
    }

    override fun unregisterAnimationCallback(callback: AnimationCallback): Boolean = animationCallbacks.remove(callback)

    override fun clearAnimationCallbacks() {
        animationCallbacks.clear()
    }

    companion object {
        const val FRAME_MS = 50L
    }
}
