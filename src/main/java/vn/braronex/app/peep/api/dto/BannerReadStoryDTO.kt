/*
 * Gson wrapper for the "banner" object, which is null if the key is missing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BannerReadStoryDTO(
    @field:SerializedName("banner")
    val bannerStoryDTO: BannerStoryDTO?
)
