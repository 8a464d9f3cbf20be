/*
 * Pairs a memo with a choice chapter balloon id, both declared non-null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class SaveDataDTO(
    @SerializedName("memo")                     val memo: String,
    @SerializedName("choice_chapter_balloon_id") val choiceChapterBalloonId: Int,
)
