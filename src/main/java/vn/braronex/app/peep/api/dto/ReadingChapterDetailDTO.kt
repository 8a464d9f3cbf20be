package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Same shape as ReadingChapterDTO, but without the user.
 */
data class ReadingChapterDetailDTO(
    @b_2("chapter")
    val chapter: DetailedChapterDTO
)
