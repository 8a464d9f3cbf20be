package app.model

/**
 * The small auto-sliding carousel section of a top page.
 */
data class MiniCarousel(
    val id: Int,
    val key: String,
    val type: String,
    val title: String,
    val images: List<Carousel>,
)
