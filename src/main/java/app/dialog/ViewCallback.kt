package app.dialog

/**
 * Shared request callbacks of the store screens.
 */
object ViewCallback {
    /** An error (code, message) that needs no handling. */
    @JvmField
    val NOOP: (Int, String) -> Unit = { _, _ -> }
}
