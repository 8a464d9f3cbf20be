package app.prefs

/** Request callbacks shared by the repositories. */
object PrefsActions {
    /** Success callback of a request whose answer is not needed: the value is dropped. */
    @JvmField
    val DEFAULT: (Any?) -> Unit = { }
}
