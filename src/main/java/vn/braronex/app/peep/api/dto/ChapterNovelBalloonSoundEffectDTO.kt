package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Both fields may be null; a null stoppable is distinct from false.
 */
data class ChapterNovelBalloonSoundEffectDTO(
    @field:SerializedName("url")
    val url: String?,

    @field:SerializedName("stoppable")
    val stoppable: Boolean?
)
