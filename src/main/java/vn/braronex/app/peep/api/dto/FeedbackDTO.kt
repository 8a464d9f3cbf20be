package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The key "feedback" holds a BodyDTO, exposed as body, which may be null.
 */
data class FeedbackDTO(
    @b_2("feedback") val body: BodyDTO?
)
