/*
 * Badge text and its color string, both nullable, for kotlinx.serialization.
 */
package vn.braronex.app.peep.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class BadgeSearchItemDTO (
    val color: String?,
    val text: String?
)
