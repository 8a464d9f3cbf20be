package app.model

/**
 * The pickup header of a weekday list: its image and the link it opens; both empty when the
 * server sent none.
 */
class WDayPickupContent(
    @JvmField val imageUrl: String,
    @JvmField val deepLink: String
)
