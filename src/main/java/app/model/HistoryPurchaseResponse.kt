package app.model

/**
 * All three fields are non-null; histories may be empty but never null.
 */
data class HistoryPurchaseResponse(
    val meta: HistoryMeta,
    val currentAmount: AmountSummary,
    val histories: List<HistoryPurchase>
)
