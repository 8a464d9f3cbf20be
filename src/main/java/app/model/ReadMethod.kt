package app.model

/**
 * One way to open a locked chapter, as the read_methods list gives it: [type] is the method's
 * code (for example "wait_free" or "consumable"), [text] and [infoText] are what the server says
 * about it.
 */
class ReadMethod(
    @JvmField val type: String,
    @JvmField val text: String,
    @JvmField val infoText: String
)
{
    // The name the cover callbacks compare the code under.
    // The method's code, as the chapter list's callbacks read it
    @JvmField
    val id: String = type
}
