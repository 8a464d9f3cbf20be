/*
 * Wrapper that reads the "bonus_map" object into a nullable BonusMapDetailDTO.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BonusMapDTO(
    @field:SerializedName("bonus_map")
    val bonusMapDetailDTO: BonusMapDetailDTO?
)
