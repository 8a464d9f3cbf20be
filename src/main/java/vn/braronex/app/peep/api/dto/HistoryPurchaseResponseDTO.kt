package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Each part is converted by its own toPurchaseResponse overload in the mapper.
 */
data class HistoryPurchaseResponseDTO(
    @b_2("meta") val meta: MetaHistoryPurchaseHistoryDTO,
    @b_2("current_amount") val currentAmount: CurrentAmountDTO,
    @b_2("histories") val histories: List<HistoryPurchaseDTO>
)
