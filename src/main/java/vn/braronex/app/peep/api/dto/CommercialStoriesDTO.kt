package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Property names differ from keys: title reads "page_title" and banner reads "pickup_content".
 */
data class CommercialStoriesDTO(
    @JsonName("page_title") val title: String?,
    @JsonName("stories") val stories: List<StoryDTO>?,
    @JsonName("pickup_content") val banner: CommercialStoryBannerDTO?
)
