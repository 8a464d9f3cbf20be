/*
 * Carries one balloon's content parsed by Gson: body text, name, color, effect names, media URL,
 * thumbnail, size, and entry and exit effects.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets these fields directly, so any key missing from the JSON stays null; check each one
 * before use.
 */
data class ChapterNovelBalloonContentDTO(
    @field:SerializedName("body")
    val body: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("color")
    val color: String?,

    @field:SerializedName("effects")
    val effects: List<String>?,

    @field:SerializedName("url")
    val url: String?,

    @field:SerializedName("orientation")
    val orientation: String?,

    @field:SerializedName("thumbnail")
    val thumbnail: ChapterNovelBalloonContentThumbnailDTO?,

    @field:SerializedName("size")
    val size: SizeDTO?,

    @field:SerializedName("appearance_effect")
    val appearanceEffect: String?,

    @field:SerializedName("exit_effect")
    val exitEffect: String?
) : Serializable
