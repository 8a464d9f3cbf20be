package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Wraps one comment under the "comment" key, and that comment may be null.
 */
data class CommentResponseDTO (
    @JsonName("comment") val comment: CommentDTO?
)
