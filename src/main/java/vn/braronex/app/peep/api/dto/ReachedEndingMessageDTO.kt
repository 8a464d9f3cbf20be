package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * The nested reached_ending_message object is declared non-null.
 */
data class ReachedEndingMessageDTO(
    @field:JsonName("reached_ending_message")
    val reachedEndingMessageDetailDTO: ReachedEndingMessageDetailDTO
)
