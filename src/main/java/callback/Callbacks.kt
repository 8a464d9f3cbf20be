package callback

/** Callbacks shared by the whole app, set by the screen that needs them. */
object Callbacks {
    /** Runs when the current countdown ends; nothing runs while it is not set. */
    @JvmField
    var onFinish: (() -> Unit)? = null
}
