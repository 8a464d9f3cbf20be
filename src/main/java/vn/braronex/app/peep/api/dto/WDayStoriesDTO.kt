/*
 * Groups an optional pickup item with lists of new stories, stories and banners; every field is
 * nullable, so callers must handle absent sections.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class WDayStoriesDTO(
    @SerializedName("pickup_content") val pickupContent: WDayPickupContentDTO?,
    @SerializedName("new_stories") val newStories: List<StoryDTO>?,
    @SerializedName("stories") val stories: List<StoryDTO>?,
    @SerializedName("banners") val banners: List<BannerDTO>?,
)
