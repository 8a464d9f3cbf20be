/*
 * Holds one favourite genre from JSON: its id from key genre, its title from genre_text, and an
 * optional background image URL.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class GenreFavouriteDTO(
    @field:SerializedName("genre") val genreId: String,
    @field:SerializedName("genre_text") val title: String,
    @field:SerializedName("background_url") val imageURL: String?
)
