package media

/**
 * A banner image and the link it opens; empty strings when absent.
 */
class ImageSource(
    @JvmField val imageUrl: String,
    @JvmField val deepLink: String
)
