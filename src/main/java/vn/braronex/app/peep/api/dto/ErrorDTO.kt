/*
 * Holds a type, an error type and an error message parsed by Gson; the class is open so other
 * types can extend it.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

open class ErrorDTO(
    @SerializedName("type") val type: String?,
    @SerializedName("error_type") val errorType: String?,
    @SerializedName("error_message") val errorMessage: String?
)
