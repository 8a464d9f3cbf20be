/*
 * Carries a nonce and an authorization code read from JSON.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Both fields have defaults, so a key missing from the JSON keeps its default value.
 */
data class YahooDTO(
    @SerializedName("nonce") val nonce: String? = "",
    @SerializedName("authorization_code") val authorizationCode: String? = ""
)
