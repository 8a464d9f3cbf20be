/*
 * Gson picks a constant by matching its @SerializedName string. Each constant carries a string
 * resource ID for its button label in type.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import jp.peep.app.R

enum class ButtonType(val type: Int) {
    @SerializedName("trial")
    TRIAL(R.string.button_trial),
    @SerializedName("consumable")
    CONSUMABLE(R.string.button_consumable),
    @SerializedName("consumable_discount")
    CONSUMABLE_DISCOUNT(R.string.button_consumable_discount)
}
