package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The list is non-null but may be empty when no quests apply.
 */
data class GetAllBonusDTO(
    @field:b_2("quest_ids") val ids: List<Int>
)
