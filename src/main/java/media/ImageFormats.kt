package media

/** Image file formats the app accepts. */
object ImageFormats {
    /** File extensions an avatar may have. */
    val AVATAR_ACCEPT = listOf("jpg", "jpeg", "png", "gif")
}
