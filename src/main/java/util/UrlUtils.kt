package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Links, and whether this app opens them itself. */
object UrlUtils {

    /** True when one of this app's screens answers a VIEW of [uri]. */
    @JvmStatic
    fun isHandledByApp(context: Context, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    /** A web link (http or https). */
    @JvmStatic
    fun isInternalLink(uri: Uri?): Boolean = uri?.scheme == "http" || uri?.scheme == "https"
}

/** Tells app links (links one of this app's screens opens) from other links. */
object AppLinkDetector {
    @JvmStatic
    fun isAppLink(context: Context, uri: Uri): Boolean = UrlUtils.isHandledByApp(context, uri)
}
