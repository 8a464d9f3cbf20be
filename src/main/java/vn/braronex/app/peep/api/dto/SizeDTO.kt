package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Width and height are nullable and independent; no range is enforced here.
 */
data class SizeDTO(
    @b_2("width")
    val width: Int?,
    @b_2("height")
    val height: Int?
)
