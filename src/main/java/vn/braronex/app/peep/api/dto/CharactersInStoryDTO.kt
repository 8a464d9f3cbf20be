/*
 * Wraps the nullable list of story characters that Gson reads from the "characters" key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class CharactersInStoryDTO(
    @SerializedName("characters")
    val characters: ArrayList<StoryCharacterDTO>?,
)
