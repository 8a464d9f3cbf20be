package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The alert is nullable, so an instance may carry no maintenance information.
 */
data class ServiceUnavailableDTO(
    @b_2("alert")
    val alert: MaintenanceInfoDTO?
)
