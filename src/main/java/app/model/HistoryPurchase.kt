/*
 * One purchase-history row with paid, free and ticket amounts, and a transaction date and optional
 * expiry date.
 */
package app.model

import java.util.Date

/**
 * Only subTitle, description, expiresAt and purchasedBy are nullable.
 */
data class HistoryPurchase(
    val transactionCode: String,
    val title: String,
    val subTitle: String?,
    val description: String?,
    val paidAmount: Int,
    val freeAmount: Int,
    val ticketAmount: Int,
    val expiresAt: Date?,
    val transactionDate: Date,
    val flowType: String,
    val purchasedBy: String?
)
