/*
 * One banner as parsed by Gson, with SerializedName mapping snake_case keys; every field is
 * nullable because Gson leaves absent keys null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BannerDTO(
    @SerializedName("banner_key") val bannerKey: String?,
    @SerializedName("banner_url") val bannerUrl: String?,
    @SerializedName("banner_width") val bannerWidth: Int?,
    @SerializedName("banner_height") val bannerHeight: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("link_url") val linkUrl: String?,
    @SerializedName("deeplink") val deeplink: String?
)
