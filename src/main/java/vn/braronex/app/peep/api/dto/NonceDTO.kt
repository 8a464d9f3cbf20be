/*
 * Wraps the social_integration_nonce object; Gson may still leave this non-null field null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class NonceDTO(
    @SerializedName("social_integration_nonce")
    val socialIntegrationNonce: SocialIntegrationNonceDTO
)
