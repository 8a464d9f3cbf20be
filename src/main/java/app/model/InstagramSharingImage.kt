package app.model

/**
 * A data class, so two instances with equal strings compare equal.
 */
data class InstagramSharingImage(
    val shareImage: String,
    val backgroundImage: String
)
