package app.text

/** Joins the parts of a log message into one string. */
object MessageFormatter {
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
