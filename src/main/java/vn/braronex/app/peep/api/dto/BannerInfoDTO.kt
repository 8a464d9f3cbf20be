/*
 * Banner deep link, image URL and size, as parsed by Gson.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BannerInfoDTO(
    @SerializedName("deeplink") val deepLink: String?,
    @SerializedName("banner_url") val bannerUrl: String?,
    @SerializedName("banner_width") val width: Int?,
    @SerializedName("banner_height") val height: Int?
) {
    /**
     * Null counts as 0, so width 300 with height null returns false.
     */
    fun isDimensionsValid(): Boolean {
        return (width ?: 0) > 0 && (height ?: 0) > 0
    }
}
