package app.model

import vn.braronex.app.peep.api.entity.ChapterListItem

/**
 * Wait-free status of a story: when the next free chapter becomes available, whether a push is
 * sent then, and how many minutes one recovery takes.
 */
class ChapterItem(
    @JvmField val availableAt: String,
    @JvmField val pushAvailable: Boolean,
    @JvmField val recoveryPeriodMinutes: Int
) {
    /** The cover presenters read the same values under these names. */
    val isReceived: Boolean get() = pushAvailable
    val isCompleted: Boolean get() = pushAvailable
    val expiredAt: String get() = availableAt
    val status: String get() = availableAt
    val remainingTickets: Int get() = recoveryPeriodMinutes

    /** When the next free chapter is released (the same date as [availableAt]). */
    @JvmField
    val releaseDate: String = availableAt

    /** The time one recovery takes, in milliseconds ([recoveryPeriodMinutes]). */
    val waitTime: Long
        get() = recoveryPeriodMinutes * 60_000L

    // The restore callbacks copy this onto Story.restoreCount; the status carries no other
    // count than the recovery period (as [remainingTickets]).
    @JvmField
    val count: Int = recoveryPeriodMinutes

    /** The chapter the status is about: the wait-free status names none (-1, as Story.currentChapterId's "none"). */
    @JvmField
    val chapterId: Int = -1

    // The same values under the names the chapter list's and the cover's Java callbacks read
    /** The date of the next free chapter ([availableAt]), copied to the story as its reward code. */
    @JvmField
    val code: String = availableAt

    /** The date of the next free chapter ([availableAt]), as the chapter list parses it. */
    @JvmField
    val id: String = availableAt

    // The same values under the names the chapter list's Java callbacks read
    /** The date of the next free chapter ([availableAt]), as the chapter list's info parses it. */
    @JvmField
    val publishedAt: String = availableAt

    /** The chapter the story's last chapter becomes: the wait-free status names none (as [chapterId]). */
    @JvmField
    val lastChapter: ChapterListItem? = null
}
