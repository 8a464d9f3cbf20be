package vn.braronex.app.peep.api.dto

import gc.b_2
import java.io.Serializable

/**
 * Email is required but password may be null; both are Strings, so serialization works.
 */
data class CreateAccountDTO(
    @b_2("email")
    val email: String,
    @b_2("password")
    val password: String?
) : Serializable
