package app.model

import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * Answer to opening a chapter (bought, rented or unlocked): the chapter itself and the user as
 * updated by it.
 */
class ChapterFetchResult(
    @JvmField val chapter: DetailedChapter,
    @JvmField val user: UserProfile
)
{
    // The name the cover callbacks read the chapter under.
    @JvmField
    val data: DetailedChapter = chapter

    @JvmField
    val title: String = chapter.title
}
