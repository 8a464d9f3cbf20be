package search

/** Callbacks of the custom layout of an alert dialog (the inflated view and the dialog). */
object ViewCallback {
    /** A custom layout that needs nothing done once inflated. */
    @JvmField
    val DEFAULT: (Any?, Any?) -> Unit = { _, _ -> }
}
