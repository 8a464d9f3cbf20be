package extensions

import android.graphics.Bitmap
import android.widget.ImageView
import app.imageload.loadBitmapWithCallback

/**
 * Loads [url] into this view as a bitmap; [onLoaded] receives the bitmap, [onFailed] runs when the
 * load fails.
 */
fun ImageView.loadBitmapWithCallback(url: String, onLoaded: (Bitmap) -> Unit, onFailed: () -> Unit) {
    loadBitmapWithCallback(this, url, onFailed, onLoaded)
}
