/*
 * Pairs a nullable email and a nullable password for Gson to convert to or from JSON.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class EmailAndPassDTO(
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?
)
