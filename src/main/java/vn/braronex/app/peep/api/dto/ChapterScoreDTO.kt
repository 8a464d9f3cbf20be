package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * A data class, so two scores are equal when their nullable bodies match.
 */
data class ChapterScoreDTO (
    @b_2("body")
    val body: Int?,
)
