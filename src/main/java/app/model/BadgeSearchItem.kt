/*
 * A serializable pair of a badge's color string and its display text.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required when decoding.
 */
@Serializable
@SerialName("vn.braronex.app.peep.api.entity.BadgeSearchItem")
data class BadgeSearchItem(
    val color: String,
    val text: String
)
