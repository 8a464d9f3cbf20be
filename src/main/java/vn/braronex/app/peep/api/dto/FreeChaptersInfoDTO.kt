package vn.braronex.app.peep.api.dto

import gc.b_2

import java.io.Serializable

/**
 * Implements Serializable; both nullable Int fields serialize without extra handling.
 */
data class FreeChaptersInfoDTO(
    @b_2("normal") val normal: Int?,
    @b_2("new_user") val newUser: Int?
) : Serializable
