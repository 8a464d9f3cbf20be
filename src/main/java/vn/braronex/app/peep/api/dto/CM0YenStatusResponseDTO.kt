package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * Data class, so instances compare by value; every field is nullable.
 */
data class CM0YenStatusResponseDTO(
    @field:JsonKey("size")
    val size: Int?,
    @field:JsonKey("remaining_count")
    val remainingCount: Int?,
    @field:JsonKey("enable")
    val enable: Boolean?,
    @field:JsonKey("resets_at")
    val resetsAt: String?,
    @field:JsonKey("recovery_time_string")
    val recoveryTimeString: String?,
    @field:JsonKey("is_unlimited")
    val isUnlimited: Boolean?
)
