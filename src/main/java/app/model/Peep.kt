package app.model

/**
 * Both counts default to zero, so Peep() holds no paid or free amount.
 */
data class Peep(
    val paid: Int = 0,
    val free: Int = 0
) : java.io.Serializable {
    /** The paid and the free amount together. */
    fun balance(): Int = paid + free
}
