package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The id here is Int?, while GenreBannerDTO uses String?; color stays unparsed text.
 */
class GenreItemDTO(
    @field:b_2("id") val id: Int?,
    @field:b_2("text") val name: String?,
    @field:b_2("color") val color: String?,
)
