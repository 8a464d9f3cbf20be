package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Unlike BonusUserResponseDTO, both chapter and user are non-null here.
 */
data class BranchReadingChapterDTO(
    @b_2("choice_chapter") val chapter: DetailedChapterDTO,
    @b_2("user") val user: UserDTO
)
