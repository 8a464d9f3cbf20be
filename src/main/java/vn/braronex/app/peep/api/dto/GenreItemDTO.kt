/*
 * Holds one genre entry parsed by Gson: a numeric id, a name read from key text, and a color
 * string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class GenreItemDTO(
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("text") val name: String?,
    @field:SerializedName("color") val color: String?,
)
