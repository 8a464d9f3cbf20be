package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable, and the start and end values stay as unparsed strings.
 */
data class CostDTO(
    @b_2("cost")
    val cost: Int?,
    @b_2("cost_unit")
    val costUnit: String?,
    @b_2("start_at")
    val startAt : String?,
    @b_2("end_at")
    val endAt: String?,
)
