/*
 * Serializable access and refresh tokens, both nullable, with the expiry kept as a string.
 */
package app.model

data class Tokens(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val tokenExpiresAt: String = ""
) : java.io.Serializable
