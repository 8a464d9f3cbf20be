package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both fields are non-null, and as a data class two markers are equal only when chapterUuid and
 * balloonId both match.
 */
data class BranchMarkerDTO(
    @b_2("choice_chapter_uuid") val chapterUuid: String,
    @b_2("balloon_id") val balloonId: Int
)
