/*
 * Maps one JSON item holding a category, a "disp_order" number, nested story and notification
 * objects and a text-display flag; each field is nullable, so a missing key leaves null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CarouselDTO(
    @field:SerializedName("category")
    val category: String?,

    @field:SerializedName("disp_order")
    val displayOrder: Int?,

    @field:SerializedName("story")
    val storyDTO: StoryDTO?,

    @field:SerializedName("notification")
    val notificationDTO: NotificationDTO?,

    @field:SerializedName("is_texts_display")
    val isTextsDisplay: Boolean?
)
