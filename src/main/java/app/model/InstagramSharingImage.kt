package app.model

/**
 * A data class, so two instances with equal strings compare equal.
 */
data class InstagramSharingImage(
    @JvmField
    val shareImage: String,
    @JvmField
    val backgroundImage: String
)
{
    // Getters for the Java callers that read them so.
    fun getShareImage(): String = shareImage

    fun getBackgroundImage(): String = backgroundImage
}
