package share

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Posts a text with the Twitter app when it is installed, and with the web tweet page otherwise.
 */
class TwitterShare {
    private var text: String = ""

    fun setText(text: String) {
        this.text = text
    }

    fun share(activity: Activity) {
        val appIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            setPackage("com.twitter.android")
            putExtra(Intent.EXTRA_TEXT, text)
        }
        if (activity.packageManager.resolveActivity(appIntent, 0) != null) {
            activity.startActivity(appIntent)
        } else {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(text))))
        }
    }
}
