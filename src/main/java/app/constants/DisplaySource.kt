package app.constants

/** Where a home recommendation list comes from. */
enum class DisplaySource {
    /** The recommendations for a new user. */
    NEW_USER,
}
