/*
 * Gson-mapped genre page: its topic, the story list read from the "collections" key, an index page
 * title and a path, all nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class AllStoriesByGenreDTO(
    @SerializedName("topic")
    val topic: TopicDTO?,
    @SerializedName("collections")
    val collection: List<StoryDTO>?,
    @SerializedName("index_page_title")
    val indexPageTitle: String?,
    @SerializedName("path")
    val path: String?
)
