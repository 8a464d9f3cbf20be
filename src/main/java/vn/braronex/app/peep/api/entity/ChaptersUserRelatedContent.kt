package vn.braronex.app.peep.api.entity

/**
 * Per-user data of a chapter: its like count and the stories the user can read next.
 */
data class ChaptersUserRelatedContent(
    @JvmField val numLikes: Int,
    @JvmField val relatedContent: List<Story>
)
