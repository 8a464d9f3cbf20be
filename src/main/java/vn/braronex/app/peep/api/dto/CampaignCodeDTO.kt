/*
 * Wraps the single nullable "code" string that Gson reads from JSON.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class CampaignCodeDTO(
    @field:SerializedName("code")
    val code: String?
)
