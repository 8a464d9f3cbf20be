/*
 * Holds the nullable story and user objects that Gson parses from the "story" and "user" keys.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BuyBulkResponseDTO(
    @SerializedName("story")
    val story: StoryDTO?,
    @SerializedName("user")
    val user: UserDTO?
)
