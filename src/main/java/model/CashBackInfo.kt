package model

/**
 * The cash-back campaign notice: its title and text.
 */
class CashBackInfo(
    @JvmField val title: String,
    @JvmField val text: String
)
