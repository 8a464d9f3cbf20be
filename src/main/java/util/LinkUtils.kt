package util

import android.content.Context
import android.net.Uri

object LinkUtils {

    const val APP_LINK_HOST = "service.example"

    /**
     * True for a web link of the app's own site, which the app opens itself (an app link).
     */
    fun isAppLink(context: Context, uri: Uri?): Boolean {
        if (uri == null) return false
        val isWeb = uri.scheme == "https" || uri.scheme == "http"
        return isWeb && (uri.host == APP_LINK_HOST || uri.host == "www.$APP_LINK_HOST")
    }
}
