/*
 * Maps a page of stories: JSON "page_title" becomes title and "pickup_content" becomes banner.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CommercialStoriesDTO(
    @SerializedName("page_title") val title: String?,
    @SerializedName("stories") val stories: List<StoryDTO>?,
    @SerializedName("pickup_content") val banner: CommercialStoryBannerDTO?
)
