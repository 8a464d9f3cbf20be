package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both button types are nullable; either may be absent independently.
 */
data class ServiceProductCountDTO(
    @b_2("button_type")
    val type: ButtonType?,
    @b_2("single_button_type")
    val singleButtonType: ButtonType?,
)
