/*
 * Carries one nullable flag, read from the JSON key "will_notify_update".
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class FavoriteStoriesNotificationDTO(
    @SerializedName("will_notify_update") val notification: Boolean?
)
