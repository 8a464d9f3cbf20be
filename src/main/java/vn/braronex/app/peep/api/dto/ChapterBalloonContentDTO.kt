/*
 * Maps a JSON object with body text, a nested media object and "stoppable" and "is_premium" flags;
 * any absent key reads as null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ChapterBalloonContentDTO(
    @field:SerializedName("body")
    val body: String?,

    @field:SerializedName("media")
    val media: MediaContentDTO?,

    @field:SerializedName("stoppable")
    val stoppable: Boolean?,

    @field:SerializedName("is_premium")
    val isPremium: Boolean?
)
