/*
 * Holds a color-and-text badge for each of eleven story search categories, decoded with kotlinx
 * serialization.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless every key is present, including the snake_case
 * num_chapters and finished_or_unfinished.
 */
@Serializable
@SerialName("vn.braronex.app.peep.api.entity.BadgeSearch")
class BadgeSearch(
    val genre: BadgeSearchItem,
    val series: BadgeSearchItem,
    val wday: BadgeSearchItem,
    @SerialName("num_chapters")
    val numChapters: BadgeSearchItem,
    val serial: BadgeSearchItem,
    val choice: BadgeSearchItem,
    val video: BadgeSearchItem,
    val sound: BadgeSearchItem,
    @SerialName("finished_or_unfinished")
    val finishedOrUnfinished: BadgeSearchItem,
    val update: BadgeSearchItem,
    val comic: BadgeSearchItem
)
