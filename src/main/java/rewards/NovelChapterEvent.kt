package rewards

import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * Bus payload (event 57) of a novel chapter bought or rented on another screen; see [ChapterEvent].
 */
class NovelChapterEvent(
    @JvmField val chapter: NovelChapter,
    @JvmField val source: Int,
    @JvmField val requestCode: Int
)
