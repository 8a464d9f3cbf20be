package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One purchase of the common purchase history; every field is null when its key is absent.
 */
data class PurchaseHistoryDTO(
    @SerializedName("name") val name: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("purchased_at") val purchasedAt: String?,
    @SerializedName("payment_type") val paymentType: String?,
    @SerializedName("currency_type") val currencyType: String?
)
