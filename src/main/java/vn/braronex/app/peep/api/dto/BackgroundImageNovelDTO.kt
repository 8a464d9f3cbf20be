package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both the id and the type may be null.
 */
data class BackgroundImageNovelDTO(
    @b_2("background_image_id")
    val backgroundImageId: Int?,
    @b_2("type")
    val type: String?
)
