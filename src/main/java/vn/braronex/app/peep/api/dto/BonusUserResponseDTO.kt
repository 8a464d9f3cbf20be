package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * bonusDTO and userDTO may each be null independently, so check each before use.
 */
data class BonusUserResponseDTO(
    @b_2("bonus") val bonusDTO: GetBonusDTO?,
    @b_2("user") val userDTO: UserDTO?
)
