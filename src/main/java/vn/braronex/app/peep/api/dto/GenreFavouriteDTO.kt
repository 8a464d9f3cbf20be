package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * genreId and title are non-null types; only imageURL may be null.
 */
data class GenreFavouriteDTO(
    @field:b_2("genre") val genreId: String,
    @field:b_2("genre_text") val title: String,
    @field:b_2("background_url") val imageURL: String?
)
