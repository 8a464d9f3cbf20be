package app.callbacks

/**
 * Shared request callbacks.
 */
object ResultCallbacks {
    /** A success whose value is not needed. */
    @JvmField
    val SUCCESS_CALLBACK: (Any?) -> Unit = {}
}
