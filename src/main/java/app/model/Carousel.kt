/*
 * One carousel entry placed by displayOrder; its story and its notification are nullable, so
 * either may be absent.
 */
package app.model

import vn.braronex.app.peep.api.entity.Notification
import vn.braronex.app.peep.api.entity.Story

data class Carousel(
    val category: String,
    val displayOrder: Int,
    @JvmField
    val story: Story?,
    val notification: Notification?,
    val isTextsDisplay: Boolean
) {
}
