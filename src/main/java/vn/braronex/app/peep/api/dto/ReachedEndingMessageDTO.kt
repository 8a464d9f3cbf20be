/*
 * Unwraps the ending message nested under the "reached_ending_message" key of the response.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReachedEndingMessageDTO(
    @field:SerializedName("reached_ending_message")
    val reachedEndingMessageDetailDTO: ReachedEndingMessageDetailDTO
)
