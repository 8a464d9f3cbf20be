package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Title and story list may each be null; callers handle both.
 */
data class MyListRecommendDTO(
    @b_2("page_title")
    val title: String?,
    @b_2("stories")
    val stories: List<StoryDTO>?
)
