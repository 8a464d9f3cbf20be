package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * All three fields are nullable, so callers must handle missing text.
 */
data class ReadMethodDTO(
    @b_2("type")
    val type: String?,
    @b_2("text")
    val text: String?,
    @b_2("info_text")
    val infoText: String?
)
