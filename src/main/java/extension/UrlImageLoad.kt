package extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageload.loadUrlWithCallback as loadWithListener

/**
 * Loads [url] into this view; [onLoadSuccess] runs once the image is shown, [onLoadFail] when it
 * could not be loaded.
 */
fun ImageView.loadUrlWithCallback(url: String, onLoadSuccess: () -> Unit, onLoadFail: () -> Unit) {
    loadWithListener(url, onLoadFail, { _: Drawable -> onLoadSuccess() })
}
