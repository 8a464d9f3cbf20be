/*
 * Holds the badges that Gson reads from one JSON object, with one optional BadgeItemDTO per JSON
 * key. It can be Java-serialized as a whole because BadgeItemDTO is Serializable too.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BadgeDTO(
    @field:SerializedName("genre")
    val genre: BadgeItemDTO?,

    @field:SerializedName("series")
    val series: BadgeItemDTO?,

    @field:SerializedName("num_chapters")
    val numChapters: BadgeItemDTO?,

    @field:SerializedName("wday")
    val wday: BadgeItemDTO?,

    @field:SerializedName("update")
    val update: BadgeItemDTO?,

    @field:SerializedName("serial")
    val serial: BadgeItemDTO?,

    @field:SerializedName("finished_or_unfinished")
    val finishedOrUnfinished: BadgeItemDTO?,

    @field:SerializedName("choice")
    val choice: BadgeItemDTO?,

    @field:SerializedName("campaign")
    val campaign: BadgeItemDTO?,

    @field:SerializedName("video")
    val video: BadgeItemDTO?,

    @field:SerializedName("sound")
    val sound: BadgeItemDTO?,

    @field:SerializedName("unread")
    val unread: BadgeItemDTO?,

    @field:SerializedName("comic")
    val comic: BadgeItemDTO?,

    @field:SerializedName("num_cm_0_chapters")
    val numCm0Chapters: BadgeItemDTO?,

    @field:SerializedName("premium_story")
    val premiumStory: BadgeItemDTO?,
) : Serializable
