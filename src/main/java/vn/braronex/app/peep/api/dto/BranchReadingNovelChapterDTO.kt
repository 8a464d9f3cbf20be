package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The novel variant holds a NovelChapterDTO rather than a DetailedChapterDTO; both fields are
 * non-null.
 */
data class BranchReadingNovelChapterDTO(
    @b_2("choice_chapter") val chapter: NovelChapterDTO,
    @b_2("user") val user: UserDTO
)
