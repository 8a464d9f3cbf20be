package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable; a data class, so equality compares all three values.
 */
data class AccountDTO(
    @b_2("provider")
    val provider: String?,
    @b_2("email")
    val email: String?,
    @b_2("sns_name")
    val snsName: String?
)
