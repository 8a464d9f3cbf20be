/*
 * Pairs an amount with its expiry time, which is kept as the raw JSON string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class WillExpireDTO(
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName("amount") val amount: Int
)
