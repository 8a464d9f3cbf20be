package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Carries only body, and the type still lets body be null.
 */
data class CommentRequestDTO(
    @JsonName("body")  val body: String?
)
