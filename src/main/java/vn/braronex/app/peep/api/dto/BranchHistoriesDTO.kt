/*
 * Holds the choice_histories list, which Gson maps to branchHistoriesDTO, and the list may be
 * null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BranchHistoriesDTO(
    @SerializedName("choice_histories") val branchHistoriesDTO: List<BranchHistoryDTO>?
)
