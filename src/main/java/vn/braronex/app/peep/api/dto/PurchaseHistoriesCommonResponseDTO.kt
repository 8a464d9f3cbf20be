package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of me/common_purchase_histories; the list is null when the key is absent.
 */
data class PurchaseHistoriesCommonResponseDTO(
    @SerializedName("purchase_histories") val purchaseHistoryDTOList: List<PurchaseHistoryDTO>?
)
