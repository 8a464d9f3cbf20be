package model

/**
 * One purchase of the user's common purchase history: what was bought, the amount as shown, when,
 * how it was paid and in which currency.
 */
class PurchaseHistoryItem(
    @JvmField val name: String,
    @JvmField val amount: String,
    @JvmField val purchasedAt: String,
    @JvmField val paymentType: String,
    @JvmField val currencyType: String
)
