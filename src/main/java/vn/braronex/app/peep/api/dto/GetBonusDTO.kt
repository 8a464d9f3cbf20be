package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable, so enable is three-state and resetsAt is kept as unparsed text; callers
 * handle each missing value.
 */
data class GetBonusDTO(
    @field:b_2("bonus_value") val bonusValue: Int?,
    @field:b_2("bonus_type") val bonusType: String?,
    @field:b_2("remaining_count") val remainingCount: Int?,
    @field:b_2("enable") val enable: Boolean?,
    @field:b_2("resets_at") val resetsAt: String?,
    @field:b_2("tab_image_url") val tabImageUrl: String?,
    @field:b_2("main_image_url") val mainImageUrl: String?,
    @field:b_2("recovery_frequency_text") val recoveryFrequencyText: String?,
    @field:b_2("description_text") val descriptionText: String?,
    @field:b_2("button_text") val buttonText: String?,
)
