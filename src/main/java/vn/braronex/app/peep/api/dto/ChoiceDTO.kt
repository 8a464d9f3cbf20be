/*
 * Describes one choice as Gson decodes it: id, text, image, state and enabled flag, plus
 * amount-and-unit pairs for the cost and the reselect cost. Every field is nullable, so any key
 * may be missing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ChoiceDTO(
    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("cost")
    val cost: Int?,

    @SerializedName("cost_unit")
    val costUnit: String?,

    @SerializedName("reselect_cost")
    val reselectCost: Int?,

    @SerializedName("reselect_cost_unit")
    val reselectCostUnit: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("parameter")
    val parameter: Int?,

    @SerializedName("score_label")
    val scoreLabel: String?,

    @SerializedName("enabled")
    val enabled: Boolean?,
)
