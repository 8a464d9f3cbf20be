package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * A story that a story gacha can give; every field may be absent.
 */
data class PremiumStoryDTO(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("rarity") val rarity: Int?,
    @SerializedName("cover_url") val coverUrl: String?,
    @SerializedName("story_gacha_type") val storyGachaType: String?
)
