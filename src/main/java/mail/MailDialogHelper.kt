package mail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import terms.TermComponent

/**
 * Opens the mail app with a message to the app's team: the subject and the opening text come from
 * string resources, followed by the given text. The result returns under the request code.
 */
object MailDialogHelper {

    @JvmStatic
    fun sendMail(activity: Activity, text: String?, subjectRes: Int, contentRes: Int, requestCode: Int) {
        val body = activity.getString(contentRes) + (text ?: "")
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(TermComponent.SUPPORT_EMAIL))
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(subjectRes))
            putExtra(Intent.EXTRA_TEXT, body)
        }
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(subjectRes)), requestCode)
    }
}
