/*
 * Reports restore availability: when it becomes available, whether push is allowed, and the
 * recovery period.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class RestoreStatusDTO(
    @SerializedName("available_at")            val availableAt: String?,
    @SerializedName("push_available")          val pushAvailable: Boolean?,
    @SerializedName("recovery_period_minutes") val recoveryPeriodMinutes: Int?,
)
