package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable; under data-class equality a null effects list differs from an empty
 * one.
 */
data class ChapterNovelBalloonContentDTO(
    @field:b_2("body")
    val body: String?,

    @field:b_2("name")
    val name: String?,

    @field:b_2("color")
    val color: String?,

    @field:b_2("effects")
    val effects: List<String>?,

    @field:b_2("url")
    val url: String?,

    @field:b_2("orientation")
    val orientation: String?,

    @field:b_2("thumbnail")
    val thumbnail: ChapterNovelBalloonContentThumbnailDTO?,

    @field:b_2("size")
    val size: SizeDTO?,

    @field:b_2("appearance_effect")
    val appearanceEffect: String?,

    @field:b_2("exit_effect")
    val exitEffect: String?
)
