/*
 * Wraps per-component restore counts under the single JSON key available_count.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class RestoreCountDTO(
    @SerializedName("available_count") val availableCount: RestoreComponentCountDTO?,
)
