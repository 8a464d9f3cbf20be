/*
 * Wraps the "histories" array, which is null rather than empty when the key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BonusHistoryListDTO(
        @SerializedName("histories")
        val histories: List<BonusHistoryDTO>?
)
