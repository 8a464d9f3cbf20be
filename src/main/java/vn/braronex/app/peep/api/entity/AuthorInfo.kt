package vn.braronex.app.peep.api.entity

/**
 * Author profile shown on the author page.
 */
data class AuthorInfo(
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val imageUrl: String,
    @JvmField val genres: List<GenreItem>,
    @JvmField val twitterUrl: String
)
