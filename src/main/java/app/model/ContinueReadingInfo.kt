package app.model

/**
 * Contents of the continue-reading modal. [resolvedCoverUrl] is the cover built from [coverUrl]
 * and the story uuid; the ids are 0 when the server sent none.
 */
class ContinueReadingInfo(
    @JvmField val coverUrl: String,
    @JvmField val resolvedCoverUrl: String,
    @JvmField val storyTitle: String,
    @JvmField val chapterTitle: String,
    @JvmField val chapterNum: String,
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val buttonText: String,
    @JvmField val storyId: Int,
    @JvmField val chapterId: Int,
    @JvmField val canRead: Boolean,
    @JvmField val categoryName: String,
    @JvmField val storyUUID: String
) {
    // The number of chapters to continue (1 when the modal has a story, else 0)
    @JvmField
    val count: Int = if (storyId > 0) 1 else 0
}
