/*
 * Bundles an access token, an ID token and a nonce under snake_case JSON keys, and each defaults
 * to an empty string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class LineDTO(
    @SerializedName("access_token") val accessToken: String? = "",
    @SerializedName("id_token") val idToken: String? = "",
    @SerializedName("nonce") val nonce: String? = ""
)
