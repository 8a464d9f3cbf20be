package app.model

import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * Novel counterpart of ChapterFetchResult: the opened novel chapter and the updated user.
 */
class ChapterUpdateResult(
    @JvmField val chapter: NovelChapter,
    @JvmField val user: UserProfile
)
