package vn.braronex.app.peep.api.entity

/**
 * Author of a comment; isMyself marks the user's own comments.
 */
data class UserComment(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val avatar: String,
    @JvmField val isMyself: Boolean
) {
    @JvmField var isBlocked: Boolean = false
}
