package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * disp_order maps to displayOrder; nested story and notification objects may be null.
 */
data class CarouselDTO(
    @field:JsonKey("category")
    val category: String?,

    @field:JsonKey("disp_order")
    val displayOrder: Int?,

    @field:JsonKey("story")
    val storyDTO: StoryDTO?,

    @field:JsonKey("notification")
    val notificationDTO: NotificationDTO?,

    @field:JsonKey("is_texts_display")
    val isTextsDisplay: Boolean?
)
