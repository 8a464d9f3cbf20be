package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Both the quest list and the user may be null.
 */
data class QuestUserDTO(
    @field:JsonName("quests")
    val quests: List<QuestDTO>?,
    @field:JsonName("user")
    val user: UserDTO?
)
