package email

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the user's mail app with a message to write. */
object EmailSender {

    /** A mail to [recipient] with the subject and body given as string resources. */
    @JvmStatic
    fun sendEmail(activity: Activity, recipient: String, subject: Int, body: Int, requestCode: Int) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(subject))
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(body))
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
