package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Novel counterpart of ReadingChapterDTO; both fields are non-null.
 */
data class ReadingNovelChapterDTO(
    @b_2("chapter")
    val chapter: NovelChapterDTO,
    @b_2("user")
    val user: UserDTO
)
