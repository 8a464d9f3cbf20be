/*
 * Holds notifications in two nullable lists, pickup and list, as Gson reads them from JSON.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.util.List

class GroupNotificationDTO(
    @field:SerializedName("pickup") val pickup: List<NotificationDTO>?,
    @field:SerializedName("list") val list: List<NotificationDTO>?
)
