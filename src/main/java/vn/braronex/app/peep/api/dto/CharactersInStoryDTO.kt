package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The characters list may be null, which readers must tell apart from empty.
 */
class CharactersInStoryDTO(
    @b_2("characters")
    val characters: ArrayList<StoryCharacterDTO>?,
)
