/*
 * Wraps AppUtils.showAlertDialog for a context, passing the given text and the OK string resource
 * as the positive button.
 */
package message

import android.content.Context
import app.choice.view.AppDialog
import app.util.AppUtils
import jp.peep.app.R

/** A message with an OK button. */
class MessageDialog(private val context: Context) {
    fun show(message: String): AppDialog =
        AppUtils.showAlertDialog(context, message = message, positiveText = R.string.text_ok)
}
