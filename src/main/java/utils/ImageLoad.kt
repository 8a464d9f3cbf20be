/*
 * Loads an image URL into an ImageView with Glide and reports whether the load worked.
 * Glide.with(this) ties the request to the view.
 */
package utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads the image into the view and tells onResult whether it could be loaded.
 */
fun ImageView.loadUrlIntoWeakTarget(url: String?, onResult: (Boolean) -> Unit) {
    Glide.with(this)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onResult(false)
                // False lets Glide go on with its normal failure handling after the callback.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onResult(true)
                // False lets Glide put the drawable into the view itself, so the callback only
                // reports success.
                return false
            }
        })
        .into(this)
}
