package vn.braronex.app.peep.api.entity

/**
 * A comment on a chapter. chapterId is the chapter the comment list was loaded for.
 */
data class Comment(
    @JvmField val id: Int,
    @JvmField val body: String,
    @JvmField val numLikes: Int,
    @JvmField var isLiked: Boolean,
    @JvmField val reported: Boolean,
    @JvmField val createdAt: String,
    @JvmField val author: UserComment,
    @JvmField val chapterTitle: String,
    @JvmField val storyTitle: String
) {
    @JvmField var chapterId: Int = -1

    val user: UserComment get() = author
}
