package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Comments is nullable with no default, so null must be handled apart from empty.
 */
data class ListCommentDTO(
    @JsonName("comments") val comments: List<CommentDTO>?
)
