/*
 * Maps a JSON status object through Gson: two counts, enable and unlimited flags, and reset and
 * recovery strings kept unparsed, each null when its key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CM0YenStatusResponseDTO(
    @field:SerializedName("size")
    val size: Int?,
    @field:SerializedName("remaining_count")
    val remainingCount: Int?,
    @field:SerializedName("enable")
    val enable: Boolean?,
    @field:SerializedName("resets_at")
    val resetsAt: String?,
    @field:SerializedName("recovery_time_string")
    val recoveryTimeString: String?,
    @field:SerializedName("is_unlimited")
    val isUnlimited: Boolean?
)
