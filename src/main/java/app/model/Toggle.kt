package app.model

/**
 * Not a data class, so two Toggles compare by identity, not by enabled.
 */
class Toggle(
    val enabled: Boolean = false
)
