package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The stories of one related tag, with the tag's title.
 */
data class StoryRelatedTagResponseDTO(
    @SerializedName("title") val title: String?,
    @SerializedName("stories") val stories: List<StoryDTO>?
)
