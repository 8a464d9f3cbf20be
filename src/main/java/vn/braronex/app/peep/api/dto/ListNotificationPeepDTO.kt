package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Notifications may be null; this is a plain class, so there is no structural equality.
 */
class ListNotificationPeepDTO(
        @JsonName("notifications") val notifications: List<NotificationPeepDTO>?
)
