/*
 * Gson-mapped animation entry pairing a position string with a story character, both nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class AnimationDTO(
    @SerializedName("position")
    val position: String?,
    @SerializedName("character")
    val character: StoryCharacterDTO?
)
