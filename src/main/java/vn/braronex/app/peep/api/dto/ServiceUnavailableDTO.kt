/*
 * Wraps the maintenance alert object read from the alert key, null when absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ServiceUnavailableDTO(
    @SerializedName("alert")
    val alert: MaintenanceInfoDTO?
)
