/*
 * Sends the analytics event for a tapped banner.
 */
package util

import android.os.Bundle
import app.util.AnalyticsHolder

object TrackingHelper {

    /**
     * Logs Firebase's select_content event for a tapped banner.
     */
    fun trackSelectContent(contentId: Int) {
        val bundle = Bundle()
        bundle.putString("content_type", "banner")
        // The id goes as text, so 42 is sent as "42".
        bundle.putString("item_id", contentId.toString())
        AnalyticsHolder.firebaseAnalytics.logEvent("select_content", bundle)
    }
}
