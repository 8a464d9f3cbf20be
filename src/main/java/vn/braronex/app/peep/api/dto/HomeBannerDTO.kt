package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The banner is nullable, so a response can carry no banner.
 */
data class HomeBannerDTO(
    @b_2("home_banner") val banner: BannerDTO?
)
