/*
 * Holds a nullable presence flag and a nullable ticket count read from JSON.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class GachaStoryInfoDTO(
    @SerializedName("is_present") val isPresent: Boolean?,
    @SerializedName("num_tickets") val numTickets: Int?
)
