package app.imageload

import android.view.View

/** GONE when [hidden], VISIBLE otherwise. */
fun View.setHidden(hidden: Boolean) {
    ViewUtils.setHidden(this, hidden)
}
