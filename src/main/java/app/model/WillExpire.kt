package app.model

import java.util.Date

/**
 * Stars that expire soon: when, and how many.
 */
data class WillExpire(
    val expiresAt: Date,
    val amount: Int
)
