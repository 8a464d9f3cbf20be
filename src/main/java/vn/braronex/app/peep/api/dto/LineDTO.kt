package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Defaults are empty strings but the types stay nullable, so check both null and empty.
 */
data class LineDTO(
    @JsonName("access_token") val accessToken: String? = "",
    @JsonName("id_token") val idToken: String? = "",
    @JsonName("nonce") val nonce: String? = ""
)
