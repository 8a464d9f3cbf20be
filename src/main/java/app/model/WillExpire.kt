package app.model

import java.util.Date

/**
 * Stars that expire soon: when, and how many.
 */
data class WillExpire(
    val expiresAt: Date,
    val amount: Int
) : java.io.Serializable {
    /** When the stars expire ([expiresAt]). */
    val expireDate: Date
        get() = expiresAt

    /** Whole days left until the stars expire, counted up (0 once they have expired). */
    val remainingDays: Int
        get() {
            val millis = expiresAt.time - System.currentTimeMillis()
            return if (millis <= 0) 0 else ((millis + DAY_MILLIS - 1) / DAY_MILLIS).toInt()
        }

    private companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
