/*
 * Gson shape of one purchase history entry as the server sends it, with dates kept as raw strings;
 * toPurchaseResponse copies it into HistoryPurchase, parses expiresAt only when present, and
 * always parses transactionDate.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class HistoryPurchaseDTO(
    @SerializedName("transaction_code") val transactionCode: String,
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("paid_amount") val paidAmount: Int,
    @SerializedName("free_amount") val freeAmount: Int,
    @SerializedName("ticket_amount") val ticketAmount: Int,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("transaction_date") val transactionDate: String,
    @SerializedName("flow_type") val flowType: String,
    @SerializedName("purchased_by") val purchasedBy: String?
)
