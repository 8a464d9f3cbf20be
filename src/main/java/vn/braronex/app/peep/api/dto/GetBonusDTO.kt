/*
 * Describes one bonus as parsed by Gson: its value and type, how many uses remain, whether it is
 * enabled, when it resets, and the texts and image URLs used to show it.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class GetBonusDTO(
    @field:SerializedName("bonus_value") val bonusValue: Int?,
    @field:SerializedName("bonus_type") val bonusType: String?,
    @field:SerializedName("remaining_count") val remainingCount: Int?,
    @field:SerializedName("enable") val enable: Boolean?,
    @field:SerializedName("resets_at") val resetsAt: String?,
    @field:SerializedName("tab_image_url") val tabImageUrl: String?,
    @field:SerializedName("main_image_url") val mainImageUrl: String?,
    @field:SerializedName("recovery_frequency_text") val recoveryFrequencyText: String?,
    @field:SerializedName("description_text") val descriptionText: String?,
    @field:SerializedName("button_text") val buttonText: String?,
)
