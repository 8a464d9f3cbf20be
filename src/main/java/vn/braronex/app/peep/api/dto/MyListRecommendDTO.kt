/*
 * Gson fills title from page_title and a story list; both may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class MyListRecommendDTO(
    @SerializedName("page_title")
    val title: String?,
    @SerializedName("stories")
    val stories: List<StoryDTO>?
)
