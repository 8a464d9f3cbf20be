package app.prefs

/**
 * Shared request callbacks.
 */
object ClickHandlers {
    /** An error (code, message) that needs no handling. */
    @JvmField
    val onError: (Int, String) -> Unit = { _, _ -> }
}
