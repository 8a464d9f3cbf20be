package vn.braronex.app.peep.api.dto

import gc.b_2

import java.io.Serializable

/**
 * Both color and text are nullable, so either may be missing.
 */
data class BadgeItemDTO(
    @field:b_2("color")
    val color: String?,

    @field:b_2("text")
    val text: String?
) : Serializable
