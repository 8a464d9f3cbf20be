package app.model

/**
 * A plain class, so equality compares references, never the text.
 */
class TextValue(
    val text: String
)
