package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The annotation reads "choice_histories" though the property is branchHistoriesDTO, and the list
 * may be null.
 */
class BranchHistoriesDTO(
    @b_2("choice_histories") val branchHistoriesDTO: List<BranchHistoryDTO>?
)
