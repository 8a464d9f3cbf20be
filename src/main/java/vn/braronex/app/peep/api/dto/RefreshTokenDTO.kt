/*
 * Carries a single refresh token under the snake_case key refresh_token, nullable if absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class RefreshTokenDTO(
    @SerializedName("refresh_token")    val refreshToken: String?,
)
