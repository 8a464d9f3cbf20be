package model

/**
 * The event popup shown after a chapter: an image and the address its tap opens.
 */
data class SelectionOptions(
    @JvmField val imageUrl: String,
    @JvmField val linkUrl: String
)
