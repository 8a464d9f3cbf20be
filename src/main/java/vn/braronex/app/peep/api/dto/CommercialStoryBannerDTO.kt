package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Both fields are nullable; deepLink reads the "deeplink" key.
 */
data class CommercialStoryBannerDTO(
    @JsonName("image_url") val imageUrl: String?,
    @JsonName("deeplink") val deepLink: String?
)
