package imageload

import android.widget.ImageView
import android.widget.TextView

fun TextView.showText(text: String) {
    setText(text)
}

/**
 * Loads an image at its own aspect ratio (the view keeps the width and takes the height the image
 * asks for). A tap on it runs onClick; onLoadComplete runs once it is shown.
 */
fun ImageView.loadUrlWithAspectRatio(url: String, onClick: () -> Unit, onLoadComplete: () -> Unit) {
    adjustViewBounds = true
    setOnClickListener { onClick() }
    app.imageload.loadUrlWithAspectRatio(this, url, null) { onLoadComplete() }
}
