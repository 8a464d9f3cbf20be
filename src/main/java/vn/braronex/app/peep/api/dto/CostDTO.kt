/*
 * Gson model of a cost, its unit, and start and end times kept as unparsed strings.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CostDTO(
    @SerializedName("cost")
    val cost: Int?,
    @SerializedName("cost_unit")
    val costUnit: String?,
    @SerializedName("start_at")
    val startAt : String?,
    @SerializedName("end_at")
    val endAt: String?,
)
