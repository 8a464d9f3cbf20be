package app.util

import android.view.View
import android.widget.TextView

/** Sets the text of a view that shows a value (a name, a count). */
fun TextView.setTextValue(value: String) {
    text = value
}

/** Runs [action] on a tap, through the app's one click guard (ViewClicks). */
fun View.clicks(action: () -> Unit) {
    ViewClicks.setOnClick(this) { action() }
}
