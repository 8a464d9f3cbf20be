package app.text

/**
 * A balloon theme (background colour) in the form the line mode compares: trimmed and in lower
 * case, so "#FFFFFF " and "#ffffff" count as the same colour.
 */
fun String.date(): String = trim().lowercase()
