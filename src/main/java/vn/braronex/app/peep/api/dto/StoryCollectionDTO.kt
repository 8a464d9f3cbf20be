package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * A list of stories (a section, a page of a list); stories is null when the key is absent.
 */
data class StoryCollectionDTO(
    @SerializedName("stories") val stories: List<StoryDTO>?
)
