package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Options that every ad network worker passes on: the user's age (0 or less: unknown) and
 * whether the user has given consent to personalised ads.
 */
object AdfurikunMovieOptions {
    var commonUserAge: Int = 0
    var hasUserConsent: Boolean = false
}
