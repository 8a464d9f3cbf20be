package vn.braronex.app.peep.api.dto

import gc.b_2

import java.io.Serializable

/**
 * Serializable, and its AuthorInfoDTO field is declared Serializable as well.
 */
data class AuthorDTO(
    @b_2("author_profile")
    val authorProfile: AuthorInfoDTO?
): Serializable
