package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both position and character are nullable, even when the other is present.
 */
data class AnimationDTO(
    @b_2("position")
    val position: String?,
    @b_2("character")
    val character: StoryCharacterDTO?
)
