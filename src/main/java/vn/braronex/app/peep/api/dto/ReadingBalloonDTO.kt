package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both fields are non-null types, unlike the nullable fields in sibling DTOs.
 */
data class ReadingBalloonDTO(
    @b_2("balloon")
    val balloon: ChapterBalloonDTO,
    @b_2("user")
    val user: UserDTO
)
