/*
 * Describes an end card that Gson fills from JSON: an id, a group id string, an ending, a message
 * and a nested BodyUrlDTO, all of which are nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class EndCardDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("choice_chapter_balloon_group_id") val choiceChapterBalloonGroupId: String?,
    @SerializedName("ending") val ending: String?,
    @SerializedName("body") val body: BodyUrlDTO?,
    @SerializedName("message") val message: String?
)
