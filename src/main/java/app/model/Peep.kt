package app.model

/**
 * Both counts default to zero, so Peep() holds no paid or free amount.
 */
data class Peep(
    val paid: Int = 0,
    val free: Int = 0
)
