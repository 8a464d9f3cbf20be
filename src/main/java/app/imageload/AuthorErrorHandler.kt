package app.imageload

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The listener of [loadUrlWithCallback]: a loaded image goes into [view] (faded in when [animate]
 * holds) and [onSuccess] gets it; a failed load calls [onError]. Both run on the view's thread.
 */
class AuthorErrorHandler(
    private val onError: (() -> Unit)?,
    private val onSuccess: ((Drawable) -> Unit)?,
    private val animate: Boolean,
    private val view: ImageView,
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        view.post {
            view.setImageDrawable(resource)
            if (animate) {
                view.alpha = 0f
                view.animate().alpha(1f).start()
            }
            if (resource != null) onSuccess?.invoke(resource)
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        view.post { onError?.invoke() }
        return false
    }
}
