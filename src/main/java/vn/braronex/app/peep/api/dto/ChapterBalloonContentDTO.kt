package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * Data class compared by value; body, media and both flags may be null.
 */
data class ChapterBalloonContentDTO(
    @field:JsonKey("body")
    val body: String?,

    @field:JsonKey("media")
    val media: MediaContentDTO?,

    @field:JsonKey("stoppable")
    val stoppable: Boolean?,

    @field:JsonKey("is_premium")
    val isPremium: Boolean?
)
