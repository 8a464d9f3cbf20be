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
    /** When the next free chapter is released (the same date as [availableAt]). */
    val releaseDate: String
        get() = availableAt
}
