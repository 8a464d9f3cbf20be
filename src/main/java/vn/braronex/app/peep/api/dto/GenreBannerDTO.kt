package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The deeplink property is tagged "link"; width and height are nullable.
 */
data class GenreBannerDTO(
    @field:b_2("id") val id: String?,
    @field:b_2("type") val type: String?,
    @field:b_2("link") val deeplink: String?,
    @field:b_2("banner_url") val bannerUrl: String?,
    @field:b_2("banner_width") val bannerWidth: Int?,
    @field:b_2("banner_height") val bannerHeight: Int?,
)
