package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both fields may be null; a null stoppable is distinct from false.
 */
data class ChapterNovelBalloonSoundEffectDTO(
    @field:b_2("url")
    val url: String?,

    @field:b_2("stoppable")
    val stoppable: Boolean?
)
