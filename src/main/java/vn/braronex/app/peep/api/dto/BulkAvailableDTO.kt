/*
 * Gson fills the nullable "available" flag, and a missing or null key leaves it null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BulkAvailableDTO(
    @SerializedName("available")
    val available: Boolean?
)
