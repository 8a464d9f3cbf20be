/*
 * Gson model of an access and refresh token pair, with its expiry left as a raw string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class TokensDTO(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("token_expires_at")
    val tokenExpiresAt: String?,
)
