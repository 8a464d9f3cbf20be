/*
 * Gson maps each home-screen item object from the API onto this one data class, with every field
 * nullable and keyed by its JSON name.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One shape serves every item kind: nothing here links `type` to which of stories, rankings,
 * keywordLinks, carousel or homeItemBanner is filled, so callers must null-check each one.
 */
data class HomeItemDTO(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("stories") val stories: ArrayList<StoryDTO>? = null,
    @SerializedName("link") val link: String?,
    @SerializedName("banner_id") val bannerId: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("banner") val homeItemBanner: HomeItemBannerDTO?,
    @SerializedName("rankings") val rankings: ArrayList<RankingGenreDTO>? = null,
    @SerializedName("is_compact") val isCompact: Boolean?,
    @SerializedName("keyword_links") val keywordLinks: ArrayList<ItemKeywordDTO>? = null,
    @SerializedName("carousel") val carousel: List<CarouselDTO>? = null,
)
