package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The urls list itself may be null, so check it before iterating.
 */
data class ChoiceChapterPreloadDTO (
    @b_2("urls")
    val urls: List<String>?,
)
