package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Both fields are non-null Ints with no defaults, so both are required.
 */
data class MarkerDTO(
    @JsonName("chapter_id") val chapterId: Int,
    @JsonName("position") val position: Int
)
