package app.model

import vn.braronex.app.peep.api.entity.Story

/**
 * Both fields are nullable; callers must handle a missing story or user.
 */
data class BuyBulkResponse(
    val story: Story?,
    val user: UserProfile?
)
