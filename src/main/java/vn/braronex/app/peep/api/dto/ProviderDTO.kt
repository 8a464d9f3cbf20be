package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of social_integration_nonces: the sign-in provider a nonce is asked for.
 */
data class ProviderDTO(
    @SerializedName("provider") val provider: String
)
