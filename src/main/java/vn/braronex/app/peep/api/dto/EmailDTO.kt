/*
 * Wraps a single email, declared non-null, as a Gson JSON object.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class EmailDTO (
    @SerializedName("email") val email: String
)
