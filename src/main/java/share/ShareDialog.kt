package share

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Shares a message to LINE: the message goes into LINE's text-sharing link, which opens the LINE
 * app when it is installed and LINE's web page otherwise.
 */
class ShareDialog {
    private var message: String = ""

    fun setMessage(message: String) {
        this.message = message
    }

    fun show(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://line.me/R/msg/text/?" + Uri.encode(message)))
        activity.startActivity(intent)
    }
}
