/*
 * Holds a read-only count; not a data class, so equality is by identity.
 */
package app.model

class StoryCount(
    id: Int,
    val count: Int
)
