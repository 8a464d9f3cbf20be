/*
 * Gson reads a quest list and the user from one response, and either may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class QuestUserDTO(
    @field:SerializedName("quests")
    val quests: List<QuestDTO>?,
    @field:SerializedName("user")
    val user: UserDTO?
)
