package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The chapter and user are declared non-null and carry no default values.
 */
data class ReadingChapterDTO(
    @b_2("chapter")
    val chapter: DetailedChapterDTO,
    @b_2("user")
    val user: UserDTO
)
