package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Only transactionDate and expiresAt become dates in the mapper; expiresAt may be absent,
 * transactionDate must always be present.
 */
data class HistoryPurchaseDTO(
    @b_2("transaction_code") val transactionCode: String,
    @b_2("title") val title: String,
    @b_2("sub_title") val subTitle: String?,
    @b_2("description") val description: String?,
    @b_2("paid_amount") val paidAmount: Int,
    @b_2("free_amount") val freeAmount: Int,
    @b_2("ticket_amount") val ticketAmount: Int,
    @b_2("expires_at") val expiresAt: String?,
    @b_2("transaction_date") val transactionDate: String,
    @b_2("flow_type") val flowType: String,
    @b_2("purchased_by") val purchasedBy: String?
)
