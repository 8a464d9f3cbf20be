/*
 * Request body carrying one choice chapter balloon id; its toString lists that field by hand, so
 * keep it in step if fields are added.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ChoiceRequestDTO(
    @SerializedName("choice_chapter_balloon_id")
    val choiceChapterBalloonId: Int
) {
    override fun toString(): String {
        return "ChoiceRequestDTO(choiceChapterBalloonId=$choiceChapterBalloonId)"
    }
}
