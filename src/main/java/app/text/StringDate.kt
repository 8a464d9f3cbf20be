package app.text

/**
 * A balloon theme (background colour) as the key the line mode compares and orders balloons by:
 * taken trimmed and in lower case, so "#FFFFFF " and "#ffffff" give the same key.
 */
fun String.date(): Int = trim().lowercase().hashCode()
