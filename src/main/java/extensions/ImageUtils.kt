/*
 * Loads an image address into the view with Glide.
 */
package extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {

    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
