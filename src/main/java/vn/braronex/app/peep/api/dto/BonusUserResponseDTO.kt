/*
 * Pairs a parsed bonus and a user from one JSON object, and either may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BonusUserResponseDTO(
    @SerializedName("bonus") val bonusDTO: GetBonusDTO?,
    @SerializedName("user") val userDTO: UserDTO?
)
