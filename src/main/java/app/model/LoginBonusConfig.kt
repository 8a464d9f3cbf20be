package app.model

/**
 * Whether a login-bonus panel is offered, and its header image.
 */
data class LoginBonusConfig(
    val available: Boolean,
    val headerImageUrl: String
)
