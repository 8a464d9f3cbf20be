package app.model

/**
 * All three fields are non-null; histories may be empty but never null.
 */
data class HistoryPurchaseResponse(
    @JvmField
    val meta: HistoryMeta,
    @JvmField
    val currentAmount: AmountSummary,
    @JvmField
    val histories: List<HistoryPurchase>
) {
    // The balance and the rows, as the Java history callbacks name them.
    @JvmField val summary: AmountSummary = currentAmount
    @JvmField val purchases: List<HistoryPurchase> = histories
}
