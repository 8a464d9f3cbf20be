/*
 * Top-level Gson shape of the purchase history response, holding paging meta, the current balance
 * and the list of entries.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class HistoryPurchaseResponseDTO(
    @SerializedName("meta") val meta: MetaHistoryPurchaseHistoryDTO,
    @SerializedName("current_amount") val currentAmount: CurrentAmountDTO,
    @SerializedName("histories") val histories: List<HistoryPurchaseDTO>
)
