package app.model

/**
 * A plain class, so equality compares references, never the text.
 */
class TextValue(
    @JvmField
    val text: String
)
{
    // j3: a getter for the Java callers that read it so.
    fun getText(): String = text
}
