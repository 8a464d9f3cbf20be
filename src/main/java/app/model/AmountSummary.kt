package app.model

/**
 * The user's current balance with a history answer: the total and its paid and free parts.
 */
class AmountSummary(
    @JvmField val totalAmount: Int,
    @JvmField val paid: Int,
    @JvmField val free: Int
) {
    /** The total, as the Java history callbacks name it. */
    @JvmField val total: Int = totalAmount

    // The total, as the purchase-history callback names it.
    @JvmField val value: Int = totalAmount
}
