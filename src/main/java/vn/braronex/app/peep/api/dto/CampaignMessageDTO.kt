/*
 * Wraps the single nullable "message" string that Gson reads from JSON.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class CampaignMessageDTO(
    @field:SerializedName("message")
    val message: String?
)
