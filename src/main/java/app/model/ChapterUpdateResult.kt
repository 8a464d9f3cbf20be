package app.model

import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * Novel counterpart of ChapterFetchResult: the opened novel chapter and the updated user.
 */
class ChapterUpdateResult(
    @JvmField val chapter: NovelChapter,
    @JvmField val user: UserProfile
) {
    // j2: the opened chapter under the names the cover callbacks read it by
    @JvmField
    val data: NovelChapter = chapter

    @JvmField
    val content: NovelChapter = chapter
}
