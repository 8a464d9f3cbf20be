package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * These annotations target the backing fields; without a use-site target, Kotlin would apply them
 * to the constructor parameters.
 */
class ReadHistoryInfoDTO(
    @field:b_2("text")
    val text: String?, @field:b_2("color")
    val color: String?
)
