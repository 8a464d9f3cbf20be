package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * No defaults, so all six values must be passed. createdAt stays an unparsed String.
 */
data class ChapterCommentDTO(
    @b_2("id") val id: Int?,
    @b_2("user") val user: UserCommentDTO?,
    @b_2("body") val body: String?,
    @b_2("num_likes") val numLikes: Int?,
    @b_2("did_like") val didLike: Boolean?,
    @b_2("created_at") val createdAt: String?
)
