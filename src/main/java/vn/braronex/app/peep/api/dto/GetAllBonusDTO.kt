/*
 * Wraps the list of integer quest ids read from JSON key quest_ids.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class GetAllBonusDTO(
    @field:SerializedName("quest_ids") val ids: List<Int>
)
