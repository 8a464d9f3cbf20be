package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * This class is open, unlike the other DTOs here, so it can be subclassed.
 */
open class ErrorDTO(
    @b_2("type") val type: String?,
    @b_2("error_type") val errorType: String?,
    @b_2("error_message") val errorMessage: String?
)
