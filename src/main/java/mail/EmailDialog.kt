package mail

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the mail app with a message to [email]; subject and body are string resources (0: none). */
object EmailDialog {
    @JvmStatic
    fun show(activity: Activity, email: String, title: Int, content: Int) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        if (title != 0) intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(title))
        if (content != 0) intent.putExtra(Intent.EXTRA_TEXT, activity.getString(content))
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
