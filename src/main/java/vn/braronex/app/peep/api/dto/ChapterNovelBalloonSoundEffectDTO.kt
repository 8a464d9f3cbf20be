/*
 * Holds a balloon's sound effect URL and stoppable flag, each null when the JSON omits it.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChapterNovelBalloonSoundEffectDTO(
    @field:SerializedName("url")
    val url: String?,

    @field:SerializedName("stoppable")
    val stoppable: Boolean?
) : Serializable
