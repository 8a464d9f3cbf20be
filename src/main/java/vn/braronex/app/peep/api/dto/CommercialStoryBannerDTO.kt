/*
 * Pairs a banner image URL with the link read from "deeplink".
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CommercialStoryBannerDTO(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("deeplink") val deepLink: String?
)
