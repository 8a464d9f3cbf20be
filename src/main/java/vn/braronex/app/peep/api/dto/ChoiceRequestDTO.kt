package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The balloon id is required and non-null, so no request exists without one.
 */
data class ChoiceRequestDTO(
    @b_2("choice_chapter_balloon_id")
    val choiceChapterBalloonId: Int
) {
    /**
     * Output lists only the id, the sole property of this class.
     */
    override fun toString(): String {
        return "ChoiceRequestDTO(choiceChapterBalloonId=$choiceChapterBalloonId)"
    }
}
