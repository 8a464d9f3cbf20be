package imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image (a URL or a drawable id) into the view as it is.
 */
fun loadPlain(imageView: ImageView, model: Any?) {
    Glide.with(imageView).load(model).into(imageView)
}
