package star

import app.model.WillExpire

/**
 * The user's star balance: paid, free and trial stars, and the stars that expire soon (null when
 * none do).
 */
data class ProfileInfo(
    @JvmField val paid: Int = 0,
    @JvmField val free: Int = 0,
    @JvmField val trial: Int = 0,
    @JvmField val willExpire: WillExpire? = null
) : java.io.Serializable {
    /**
     * All stars the user can spend.
     */
    fun totalStars(): Int = paid + free + trial

    /** The paid stars ([paid]). */
    val paidStars: Int
        get() = paid

    /** The free stars ([free]). */
    val freeStars: Int
        get() = free

    /** The trial stars ([trial]). */
    val trialStars: Int
        get() = trial

    /** The balance a purchase is checked against. */
    val amount: Int
        get() = totalStars()

    // The balance as the cover and reader callbacks read it (getValue, getStar).
    /** The balance a purchase is checked against ([totalStars]). */
    val value: Int
        get() = totalStars()

    /** The stars the user holds ([totalStars]). */
    val star: Int
        get() = totalStars()

    // The balance under the name the cover callbacks read it by
    fun getStarCount(): Int = totalStars()

    fun stars(): Int = totalStars()

    // Members the Java callbacks call
    /**
     * The constructor with the default-argument mask of a Kotlin call, for Java callers: each
     * argument whose bit is set in [mask] (1 paid, 2 free, 4 trial, 8 willExpire) takes its default.
     */
    constructor(paid: Int, free: Int, trial: Int, willExpire: WillExpire?, mask: Int) : this(
        if (mask and 1 != 0) 0 else paid,
        if (mask and 2 != 0) 0 else free,
        if (mask and 4 != 0) 0 else trial,
        if (mask and 8 != 0) null else willExpire
    )
}
