package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The single story may be null, and no default is supplied for that case.
 */
data class DefferedResponseDTO(
    @b_2("story")
    val story: StoryDTO?
)
