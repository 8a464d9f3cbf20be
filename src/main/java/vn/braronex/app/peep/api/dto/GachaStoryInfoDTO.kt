package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both fields are nullable, so null stays distinct from false or zero.
 */
data class GachaStoryInfoDTO(
    @b_2("is_present") val isPresent: Boolean?,
    @b_2("num_tickets") val numTickets: Int?
)
