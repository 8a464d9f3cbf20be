package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The list itself may be null, which is a different case from an empty list.
 */
data class CoverStoriesDTO(
    @b_2("stories")
    val stories: List<StoryDTO>?
)
