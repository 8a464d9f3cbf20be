/*
 * Badge entries decoded by kotlinx.serialization, one nullable BadgeSearchItemDTO per category,
 * with snake_case keys mapped through SerialName.
 */
package vn.braronex.app.peep.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must be present, though its
 * value may be null.
 */
@Serializable
class BadgeSearchDTO(
    val genre: BadgeSearchItemDTO?,
    val series: BadgeSearchItemDTO?,
    val wday: BadgeSearchItemDTO?,
    @SerialName("num_chapters") val numChapters: BadgeSearchItemDTO?,
    val serial: BadgeSearchItemDTO?,
    val choice: BadgeSearchItemDTO?,
    val video: BadgeSearchItemDTO?,
    val sound: BadgeSearchItemDTO?,
    @SerialName("finished_or_unfinished") val finishedOrUnfinished: BadgeSearchItemDTO?,
    val update: BadgeSearchItemDTO?,
    val comic: BadgeSearchItemDTO?
)
