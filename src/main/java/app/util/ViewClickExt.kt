package app.util

import android.view.View

/** Runs [action] on a click of this view, ignoring repeated clicks within ViewClicks' interval. */
fun View.onClick(action: (View) -> Unit) {
    ViewClicks.setOnClick(this, action)
}
