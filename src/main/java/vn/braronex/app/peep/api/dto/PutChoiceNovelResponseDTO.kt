package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Both fields are declared non-null, unlike most DTOs in this package.
 */
data class PutChoiceNovelResponseDTO(
    @field:JsonName("choice_chapter")
    val novelChapter: NovelChapterDTO,
    @field:JsonName("user")
    val user: UserDTO
)
