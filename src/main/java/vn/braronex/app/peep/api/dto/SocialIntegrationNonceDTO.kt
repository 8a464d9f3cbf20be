package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Not a data class, so two instances compare by identity, not content.
 */
class SocialIntegrationNonceDTO(
    @b_2("nonce")
    val nonce: String,
    @b_2("provider")
    val provider: String,
    @b_2("used")
    val used: Boolean
)
