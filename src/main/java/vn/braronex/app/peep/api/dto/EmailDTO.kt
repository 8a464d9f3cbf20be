package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Unlike EmailAndPassDTO, email is non-null and must be given at construction.
 */
data class EmailDTO (
    @b_2("email") val email: String
)
