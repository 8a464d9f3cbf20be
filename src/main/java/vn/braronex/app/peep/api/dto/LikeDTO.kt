package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * NumLikes is a non-null Int with no default, so it is always required.
 */
class LikeDTO(
    @JsonName("num_likes") val numLikes: Int
)
