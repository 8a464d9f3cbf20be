package app.model

import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * Novel counterpart of ChapterFetchResult: the opened novel chapter and the updated user.
 */
class ChapterUpdateResult(
    @JvmField val chapter: NovelChapter,
    @JvmField val user: UserProfile
)
{
    // The names the cover callbacks read the novel chapter under.
    @JvmField
    val novelChapter: NovelChapter = chapter

    @JvmField
    val data: NovelChapter = chapter


    @JvmField
    val content: NovelChapter = chapter
}
