package app.util

import android.view.View

/**
 * Sets what a tap on the view does (see ViewClicks).
 */
fun View.setOnClick(action: (View) -> Any?) {
    ViewClicks.setOnClick(this, action)
}
