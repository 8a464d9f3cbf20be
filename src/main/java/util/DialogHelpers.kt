package util

import android.app.Activity
import android.content.Context
import app.choice.view.AppDialog
import app.util.AppUtils

/** Hides the soft keyboard of [activity]. */
fun hideKeyboard(activity: Activity) {
    AppUtils.hideKeyboard(activity)
}

/** Opens [url]: links of the app's own pages in the app, other links in the browser. */
fun openLink(context: Context?, url: String?) {
    AppUtils.openUrl(context, url)
}

/** A message with a close button; [onDismiss] runs when it closes. */
fun showMessageDialog(context: Context, title: String?, message: String?, onDismiss: () -> Any?): AppDialog =
    AppUtils.showMessageDialog(context, title, message, onDismiss)

/** A question with two buttons; [onConfirm] runs on the positive one. */
fun showActionDialog(context: Context, title: Int, message: Int, positiveText: Int, negativeText: Int, onConfirm: (() -> Any?)?): AppDialog =
    AppUtils.showAlertDialogWithIds(context, title, message, positiveText, negativeText, onConfirm)

/** The connection error dialog, with [message] or the default text. */
fun showNetworkErrorDialog(context: Context, message: String?): AppDialog =
    AppUtils.showConnectionErrorDialogDefault(context, message)
