package vn.braronex.app.peep.api.dto

import gc.b_2

import java.util.List

/**
 * Uses java.util.List, not Kotlin's List; either list may be null.
 */
class GroupNotificationDTO(
    @field:b_2("pickup") val pickup: List<NotificationDTO>?,
    @field:b_2("list") val list: List<NotificationDTO>?
)
