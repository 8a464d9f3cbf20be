package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One ranking tab: its title, its key and its stories; every field may be absent.
 */
data class SubMenuDTO(
    @SerializedName("title") val title: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("stories") val stories: List<StoryDTO>?
)
