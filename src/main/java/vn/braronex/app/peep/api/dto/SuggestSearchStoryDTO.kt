/*
 * Gson model of a named group of recommended stories.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class SuggestSearchStoryDTO(
    @SerializedName("name")
    val name: String?,
    @SerializedName("stories")
    val stories: List<StoryDTO>?,
)
