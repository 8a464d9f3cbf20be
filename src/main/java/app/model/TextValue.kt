package app.model

/**
 * A plain class, so equality compares references, never the text.
 */
class TextValue(
    @JvmField
    val text: String
) {
    // j1: the getter that Java callers use beside the field.
    fun getText(): String = text
}
