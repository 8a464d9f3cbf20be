/*
 * Four immutable on/off push notification flags, each exposed to Java as a public field.
 */
package app.model

data class PushSetting(
    @JvmField
    val admin: Boolean,
    @JvmField
    val peepRecovery: Boolean,
    @JvmField
    val storyUpdates: Boolean,
    @JvmField
    val waitFree: Boolean
)
