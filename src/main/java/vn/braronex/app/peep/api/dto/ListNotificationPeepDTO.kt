/*
 * Wraps the JSON notifications array as a nullable list of NotificationPeepDTO.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ListNotificationPeepDTO(
        @SerializedName("notifications") val notifications: List<NotificationPeepDTO>?
)
