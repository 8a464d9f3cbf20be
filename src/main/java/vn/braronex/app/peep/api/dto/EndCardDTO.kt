package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable; body is a BodyUrlDTO while message is a plain string.
 */
data class EndCardDTO(
    @b_2("id") val id: Int?,
    @b_2("choice_chapter_balloon_group_id") val choiceChapterBalloonGroupId: String?,
    @b_2("ending") val ending: String?,
    @b_2("body") val body: BodyUrlDTO?,
    @b_2("message") val message: String?
)
