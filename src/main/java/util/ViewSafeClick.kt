package util

import android.content.Context
import android.view.View
import app.util.AppUtils
import app.util.ViewClicks

/** Runs [action] on a click of this view, ignoring repeated clicks within ViewClicks' interval. */
fun View.setOnSafeClickListener(action: (View) -> Any?) {
    ViewClicks.setOnSafeClick(this, action)
}

/** Opens [url]: links of the app's own pages in the app, other links in the browser. */
fun openUrl(context: Context?, url: String?) {
    AppUtils.openUrl(context, url)
}
