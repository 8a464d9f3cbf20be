/*
 * Carries one advertisement ID under the key advertisement_id; unlike its siblings, the field is
 * declared non-nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class AdvertisementIdDTO(
    @SerializedName("advertisement_id")
    val advertisementId: Int
)
