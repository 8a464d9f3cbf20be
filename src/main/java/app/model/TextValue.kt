package app.model

/**
 * A plain class, so equality compares references, never the text.
 */
class TextValue(
    @JvmField
    val text: String
) {
    // The getter that Java callers use beside the field.
    fun getText(): String = text
}
