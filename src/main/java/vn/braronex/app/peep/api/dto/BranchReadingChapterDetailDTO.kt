package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Holds the same chapter as BranchReadingChapterDTO but has no user; chapter is non-null.
 */
data class BranchReadingChapterDetailDTO(
    @b_2("choice_chapter") val chapter: DetailedChapterDTO
)
