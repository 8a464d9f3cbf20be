/*
 * Gson shape of one home banner item. Every field is nullable, so callers must handle a missing
 * id, link, image URL or dimensions.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class HomeItemBannerDTO (
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("banner_url")
    val bannerUrl: String?,
    @SerializedName("banner_width")
    val bannerWidth: Int?,
    @SerializedName("banner_height")
    val bannerHeight: Int?,
)
