package views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import app.peep.callbacks.DispatchCallback
import app.prefs.ForwardingConsumer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Images falling and spinning over the view: a fixed pool of [viewCount] image views is reused in
 * turn, and each tick of [start] drops the next one (DispatchCallback kind 10) with a random image
 * of [imageSources], a random size in [minSize, maxSize) and a random place across [areaWidth].
 */
class FallingImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    @JvmField
    var viewCount = 10

    @JvmField
    var currentIndex = 0

    @JvmField
    val imageViews = ArrayList<ImageView>()

    @JvmField
    val imageSources = ArrayList<Any?>()

    @JvmField
    var minSize = 40

    @JvmField
    var maxSize = 120

    /** How far above the area an image starts. */
    @JvmField
    var topOffset = 120

    @JvmField
    var areaWidth = 0

    @JvmField
    var areaHeight = 0

    @JvmField
    var rotationDuration = 1000L

    @JvmField
    var fallDuration = 3000L

    private var ticks: Disposable? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        areaWidth = w
        areaHeight = h
    }

    /** Drops an image every [intervalMs] until [stop]. */
    fun start(sources: List<Any?>, intervalMs: Long) {
        stop()
        imageSources.clear()
        imageSources.addAll(sources)
        if (imageViews.isEmpty()) {
            repeat(viewCount) {
                val image = ImageView(context)
                imageViews.add(image)
                addView(image)
            }
        }
        currentIndex = 0
        ticks = Observable.interval(intervalMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ForwardingConsumer(DispatchCallback(this, 10), 0))
    }

    fun stop() {
        ticks?.dispose()
        ticks = null
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
