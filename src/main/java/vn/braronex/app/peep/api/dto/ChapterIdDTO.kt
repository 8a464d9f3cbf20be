package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The single field is nullable with no default, so callers must pass null explicitly.
 */
data class ChapterIdDTO(
    @b_2("chapter_id") val chapterId: Int?
)
