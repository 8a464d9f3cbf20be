package app.model

/**
 * Reading position kept on the device until the server has stored it: story, chapter and the
 * balloon or position reached, and how often sending it was tried.
 */
class MarkerData(
    @JvmField val storyId: Int,
    @JvmField val storyUuid: String,
    @JvmField val chapterId: Int,
    @JvmField val chapterUuid: String,
    @JvmField val balloonId: Int,
    @JvmField val position: Int,
    @JvmField val isBranch: Boolean,
    @JvmField val retryCount: Int
)
