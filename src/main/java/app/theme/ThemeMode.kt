package app.theme

/**
 * The app's colour theme. The settings store the ordinal under "theme_mode", so the order is
 * fixed: an unset value (0) follows the system.
 */
enum class ThemeMode {
    SYSTEM,
    DARK,
    LIGHT,
}
