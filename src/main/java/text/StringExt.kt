package text

/** Kotlin's string helpers for the Java callers. */
object StringExt {

    /** [value] without leading and trailing whitespace. */
    @JvmStatic
    fun trim(value: CharSequence): CharSequence = value.trim()

    /** True when [value] is empty or only whitespace. */
    @JvmStatic
    fun isBlank(value: CharSequence): Boolean = value.isBlank()

    /**
     * True when [value] contains [other]; [ignoreCase] applies unless bit 2 of [defaults] is set,
     * in which case the case is compared (Kotlin's default).
     */
    @JvmStatic
    fun contains(value: CharSequence, other: CharSequence, ignoreCase: Boolean, defaults: Int): Boolean =
        value.contains(other, if (defaults and 2 != 0) false else ignoreCase)
}
