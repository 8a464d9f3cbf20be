/*
 * Gson wrapper that unwraps the JSON "advertisement" object; null when the key is missing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class AdvertisementDTO(
    @SerializedName("advertisement")
    val detailAdvertisementDTO: DetailAdvertisementDTO?
)
