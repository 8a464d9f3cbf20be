package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The property largerBodyUrl reads the key "large_body_url"; both URLs may be null.
 */
data class AnimationCoverImageDTO(
    @b_2("small_body_url")
    val smallBodyUrl: String?,
    @b_2("large_body_url")
    val largerBodyUrl: String?
)
