package common

import android.view.View
import app.util.AppUtils
import app.util.ViewClicks

/** Runs [action] on a tap, through the app's one click guard (ViewClicks). */
fun View.setOnSingleClickListener(action: (View) -> Any?) {
    ViewClicks.setOnSingleClick(this, action)
}

/** A tap opens [url]. */
fun View.setOnClickListenerWithUri(url: String) {
    ViewClicks.setOnSingleClick(this) { AppUtils.openUrl(context, url) }
}
