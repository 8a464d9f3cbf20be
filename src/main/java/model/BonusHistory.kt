package model

import java.util.Date

/**
 * One bonus the user received: when, until when it can be used, its title and text, how many and
 * of which kind.
 */
class BonusHistory(
    @JvmField val createdAt: Date,
    @JvmField val expiresAt: String,
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val num: Int,
    @JvmField val bonusType: String
)
