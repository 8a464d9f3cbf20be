package vn.braronex.app.peep.api.dto

import gc.b_2

import java.io.Serializable

/**
 * Every badge is nullable, so any may be absent. Java serialization works only because
 * BadgeItemDTO is Serializable too; a non-serializable field type would throw
 * NotSerializableException.
 */
data class BadgeDTO(
    @field:b_2("genre")
    val genre: BadgeItemDTO?,

    @field:b_2("series")
    val series: BadgeItemDTO?,

    @field:b_2("num_chapters")
    val numChapters: BadgeItemDTO?,

    @field:b_2("wday")
    val wday: BadgeItemDTO?,

    @field:b_2("update")
    val update: BadgeItemDTO?,

    @field:b_2("serial")
    val serial: BadgeItemDTO?,

    @field:b_2("finished_or_unfinished")
    val finishedOrUnfinished: BadgeItemDTO?,

    @field:b_2("choice")
    val choice: BadgeItemDTO?,

    @field:b_2("campaign")
    val campaign: BadgeItemDTO?,

    @field:b_2("video")
    val video: BadgeItemDTO?,

    @field:b_2("sound")
    val sound: BadgeItemDTO?,

    @field:b_2("unread")
    val unread: BadgeItemDTO?,

    @field:b_2("comic")
    val comic: BadgeItemDTO?,

    @field:b_2("num_cm_0_chapters")
    val numCm0Chapters: BadgeItemDTO?,

    @field:b_2("premium_story")
    val premiumStory: BadgeItemDTO?,
) : Serializable
