/*
 * Describes a balloon content thumbnail by URL, width and height, each null when the JSON omits
 * its key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChapterNovelBalloonContentThumbnailDTO(
    @field:SerializedName("url")
    val url: String?,

    @field:SerializedName("width")
    val width: Int?,

    @field:SerializedName("height")
    val height: Int?
) : Serializable
