/*
 * Per-user home payload. storyList groups story lists under string keys taken from the JSON
 * object, so a lookup by a key the response lacks returns null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class HomeUserItemDTO(
    @SerializedName("carousel") val carousel: List<CarouselDTO>? = null,
    @SerializedName("read_histories") val readHistories: List<StoryDTO>? = null,
    @SerializedName("banners") val banner: List<GenreBannerDTO>?,
    @SerializedName("story_list") val storyList: Map<String, List<StoryDTO>>? = null
)
