/*
 * Wraps a single bonus_type string for Gson to read or write as JSON.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BonusTypeDTO(
    @SerializedName("bonus_type") val bonusType: String
)
