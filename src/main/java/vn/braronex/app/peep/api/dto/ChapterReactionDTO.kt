package vn.braronex.app.peep.api.dto

import gc.b_2
import java.io.Serializable

/**
 * Every count is nullable, so readers must handle null separately from zero.
 */
data class ChapterReactionDTO (
    @b_2("love")
    val love: Int?,

    @b_2("laugh")
    val laugh: Int?,

    @b_2("fear")
    val fear: Int?,

    @b_2("sad")
    val sad: Int?,

    @b_2("anger")
    val anger: Int?
): Serializable
