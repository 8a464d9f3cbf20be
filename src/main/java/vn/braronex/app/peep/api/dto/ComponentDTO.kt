/*
 * Groups a titled, keyed list of stories, each read as a StoryDTO.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ComponentDTO(
    @SerializedName("title") val title: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("stories") val stories: List<StoryDTO>?
)
