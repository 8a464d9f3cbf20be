package app.model

/**
 * Wait-free status of a story: when the next free chapter becomes available, whether a push is
 * sent then, and how many minutes one recovery takes.
 */
class ChapterItem(
    @JvmField val availableAt: String,
    @JvmField val pushAvailable: Boolean,
    @JvmField val recoveryPeriodMinutes: Int
) {
    /** The time one recovery takes, in milliseconds ([recoveryPeriodMinutes]). */
    val waitTime: Long
        get() = recoveryPeriodMinutes * 60_000L
}
