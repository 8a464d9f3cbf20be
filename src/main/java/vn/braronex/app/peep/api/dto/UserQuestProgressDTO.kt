/*
 * Gson model of quest progress: size, current value and the did_get_bonus flag.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class UserQuestProgressDTO(
    @SerializedName("size") val size: Int?,
    @SerializedName("current_value") val currentValue: Int?,
    @SerializedName("did_get_bonus") val didGetBonus: Boolean?
)
