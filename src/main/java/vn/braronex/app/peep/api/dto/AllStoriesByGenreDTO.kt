package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The property is collection but reads the key "collections"; every field is nullable.
 */
data class AllStoriesByGenreDTO(
    @b_2("topic")
    val topic: TopicDTO?,
    @b_2("collections")
    val collection: List<StoryDTO>?,
    @b_2("index_page_title")
    val indexPageTitle: String?,
    @b_2("path")
    val path: String?
)
