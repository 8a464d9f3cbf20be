/*
 * Wraps the optional home banner, which stays null when home_banner is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class HomeBannerDTO(
    @SerializedName("home_banner") val banner: BannerDTO?
)
