/*
 * Carries a nonce with its provider and used flag; unlike the other DTOs it is a plain class, so
 * instances compare by identity, not value.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class SocialIntegrationNonceDTO(
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("used")
    val used: Boolean
)
