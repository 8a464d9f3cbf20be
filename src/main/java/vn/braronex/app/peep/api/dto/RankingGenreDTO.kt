package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Both fields default to null, so it can be built without arguments.
 */
class RankingGenreDTO(
    @field:JsonName("title") val title: String? = null,
    @field:JsonName("stories") val stories: ArrayList<StoryDTO>? = null,
)
