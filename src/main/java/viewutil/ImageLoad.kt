package viewutil

import android.view.View
import android.widget.ImageView

/**
 * Loads an image at its own aspect ratio (the view keeps the width and takes the height the image
 * asks for). A tap on it goes to onClickListener; onLoadComplete runs once it is shown.
 */
fun loadUrlWithAspectRatio(imageView: ImageView, url: String, onClickListener: (View) -> Unit, onLoadComplete: () -> Unit) {
    imageView.adjustViewBounds = true
    imageView.setOnClickListener { onClickListener(it) }
    app.imageload.loadUrlWithAspectRatio(imageView, url, null) { onLoadComplete() }
}
