package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * Chapter ids read from the JSON key "chapter_ids". As a data class, two instances are equal when
 * their lists hold the same ids.
 */
data class ChapterIdsDTO(
    @JsonKey("chapter_ids")
    val chapterIds: ArrayList<Int>
)
