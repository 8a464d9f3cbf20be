/*
 * The result of a bulk purchase; story and user may each be null.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

data class BuyBulkResponse(
    @JvmField
    val story: Story?,
    @JvmField
    val user: UserProfile?
)
