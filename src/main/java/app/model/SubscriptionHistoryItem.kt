package app.model

/**
 * One subscription plan of the user: its name, the stars it gives (subscription, bonus, total),
 * the next renewal date as shown, how it is paid, its type, whether it unlocks unlimited reading,
 * and its period ("month" when the server sent none).
 */
class SubscriptionHistoryItem(
    @JvmField val displayName: String,
    @JvmField val subscriptionStars: Int,
    @JvmField val bonusStars: Int,
    @JvmField val stars: Int,
    @JvmField val nextUpdateDate: String,
    @JvmField val paymentMethod: String,
    @JvmField val subscriptionType: String,
    @JvmField val isUnlimitedReadable: Boolean,
    @JvmField val activePeriod: String
)
