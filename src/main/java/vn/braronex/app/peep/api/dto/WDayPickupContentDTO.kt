/*
 * Holds one image URL and one deep link for a pickup item, both nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class WDayPickupContentDTO(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("deeplink") val deepLink: String?,
)
