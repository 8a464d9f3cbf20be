package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The only field is nullable, so callers must handle a missing info value.
 */
data class ContinueReadingModalDTO(
    @b_2("info")
    val continueReadingInfoDTO: ContinueReadingInfoDTO?
)
