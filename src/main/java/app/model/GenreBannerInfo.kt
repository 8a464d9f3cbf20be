package app.model

/**
 * A custom banner of a top page: its id, its type (logged as the banner's name), the link it
 * opens, its image and the image size (0 when unknown).
 */
class GenreBannerInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val imageUrl: String,
    @JvmField val width: Int,
    @JvmField val height: Int
)
