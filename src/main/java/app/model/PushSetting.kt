package app.model

/**
 * Each flag toggles one push category; data-class equality compares all four together.
 */
data class PushSetting(
    val admin: Boolean,
    val peepRecovery: Boolean,
    val storyUpdates: Boolean,
    @JvmField
    val waitFree: Boolean
)
