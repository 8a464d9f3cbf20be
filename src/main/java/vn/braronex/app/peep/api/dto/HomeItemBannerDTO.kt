package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable, including id and banner dimensions.
 */
data class HomeItemBannerDTO (
    @b_2("id")
    val id: Int?,
    @b_2("type")
    val type: String?,
    @b_2("link")
    val link: String?,
    @b_2("banner_url")
    val bannerUrl: String?,
    @b_2("banner_width")
    val bannerWidth: Int?,
    @b_2("banner_height")
    val bannerHeight: Int?,
)
