/*
 * Gson model holding a list of stories, which is null when the key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CoverStoriesDTO(
    @SerializedName("stories")
    val stories: List<StoryDTO>?
)
