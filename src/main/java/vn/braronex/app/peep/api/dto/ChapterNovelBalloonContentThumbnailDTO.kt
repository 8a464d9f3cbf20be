package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Width and height may each be null, independently of url.
 */
data class ChapterNovelBalloonContentThumbnailDTO(
    @field:b_2("url")
    val url: String?,

    @field:b_2("width")
    val width: Int?,

    @field:b_2("height")
    val height: Int?
)
