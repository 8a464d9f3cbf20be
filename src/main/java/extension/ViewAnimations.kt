package extension

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.imageload.loadBitmapWithCallback
import app.imageload.loadCircleImage as loadCircle
import jp.peep.app.R
import weakcallback.WeakCallback

/** Fades this view out; it is GONE at the end, when [endAction] gets its target. */
fun View.animateHide(endAction: WeakCallback<Any?>? = null) {
    animate().alpha(0f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong()).withEndAction {
        visibility = View.GONE
        alpha = 1f
        endAction?.let { callback -> callback.ref.get()?.let { callback.onResult(it) } }
    }.start()
}

/** Fades this view in from transparent. */
fun View.animateShow() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong()).start()
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Loads [url] as a bitmap into this view; [onSuccess] gets the bitmap, [onError] runs on failure. */
fun ImageView.loadBitmap(url: String, onError: (() -> Unit)?, onSuccess: ((Bitmap) -> Any?)?) {
    loadBitmapWithCallback(this, url, onError, onSuccess)
}

/** Loads [model] cut to a circle with a border; [errorRes] shows when it cannot be loaded. */
fun ImageView.loadCircleImage(model: Any?, @DrawableRes errorRes: Int = R.drawable.bg_img_circle_border) {
    loadCircle(model, R.drawable.bg_img_circle_border, errorRes)
}
