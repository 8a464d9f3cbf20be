package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Unlike most DTOs here, the nonce object is declared non-null.
 */
data class NonceDTO(
    @b_2("social_integration_nonce")
    val socialIntegrationNonce: SocialIntegrationNonceDTO
)
