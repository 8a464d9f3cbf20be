package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Same choice_chapter key as the novel response, but read as DetailedChapterDTO.
 */
data class PutChoiceResponseDTO(
    @field:JsonName("choice_chapter")
    val detailedChapter: DetailedChapterDTO,
    @field:JsonName("user")
    val user: UserDTO
)
