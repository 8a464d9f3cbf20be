package ext

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** Fades this view in from transparent to fully shown. */
fun View.reveal() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong()).start()
}

/** GONE when [gone] is set, VISIBLE otherwise. */
fun View.goneIf(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Loads [imageUrl] over the image shown so far ([oldImage] as the thumbnail), fading the new image
 * in; a blank address loads the reading placeholder.
 */
fun ImageView.loadTransitionImage(fragment: Fragment, imageUrl: String, oldImage: String) {
    app.imageload.loadTransitionImage(this, fragment, imageUrl, oldImage)
}
