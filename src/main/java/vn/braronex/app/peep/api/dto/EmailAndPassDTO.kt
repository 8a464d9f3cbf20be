package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both fields are nullable, so either may be null.
 */
data class EmailAndPassDTO(
    @b_2("email") val email: String?,
    @b_2("password") val password: String?
)
