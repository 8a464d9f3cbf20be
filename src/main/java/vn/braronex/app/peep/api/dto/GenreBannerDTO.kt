/*
 * Holds one genre banner parsed by Gson from JSON, with every field nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key link is read into deeplink, not into a field named link.
 */
data class GenreBannerDTO(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("link") val deeplink: String?,
    @field:SerializedName("banner_url") val bannerUrl: String?,
    @field:SerializedName("banner_width") val bannerWidth: Int?,
    @field:SerializedName("banner_height") val bannerHeight: Int?,
)
