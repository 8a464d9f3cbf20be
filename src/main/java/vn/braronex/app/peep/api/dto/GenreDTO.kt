package vn.braronex.app.peep.api.dto

import gc.b_2

import java.util.ArrayList

/**
 * Not a data class, so equality is by identity; stories may be null.
 */
class GenreDTO(
    @field:b_2("title") val title: String?,
    @field:b_2("stories") val stories: ArrayList<StoryDTO>?,
)
