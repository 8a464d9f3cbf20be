/*
 * Carries the rented_by value as a non-null String that Gson still fills by reflection.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class RentedByDTO(
    @SerializedName("rented_by") val rentedBy: String,
)
