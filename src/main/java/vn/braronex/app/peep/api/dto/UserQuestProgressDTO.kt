package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * All three fields are nullable and each may be absent independently.
 */
data class UserQuestProgressDTO(
    @b_2("size") val size: Int?,
    @b_2("current_value") val currentValue: Int?,
    @b_2("did_get_bonus") val didGetBonus: Boolean?
)
