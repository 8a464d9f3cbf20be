package util

import android.view.View
import app.util.ViewClicks

/**
 * Click listener that lets through one click every half second (see [ViewClicks]).
 */
fun View.clicks(action: (View) -> Any?) {
    ViewClicks.setOnClick(this, action)
}

fun View.setOnClick(action: (View) -> Any?) {
    ViewClicks.setOnClick(this, action)
}
