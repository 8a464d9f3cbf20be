package app.util

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

object TrackingUtil {

    /**
     * Reports to the tracking SDK the number of days since the first launch, once for each new
     * day count, with the user id when a user is known.
     */
    fun sendRetentionDay(days: Int, userId: Int?) {
        val event = AdjustEvent("retention_day_$days")
        event.addCallbackParameter("user_id", userId?.toString() ?: "")
        Adjust.trackEvent(event)
    }
}
