package chapterevent

import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * Bus message (event 47) with a chapter that the store (or a reward) made readable. [screenCode]
 * names the screen that opened the store and [tag] its request; the receivers read them under
 * several names.
 */
class DetailedChapterMessage(
    @JvmField val chapter: DetailedChapter,
    @JvmField val screenCode: Int,
    @JvmField val tag: Int
) {
    val source: Int get() = screenCode
    val action: Int get() = screenCode
    val type: Int get() = screenCode
    val requestCode: Int get() = tag
    val token: Int get() = tag
}

/** Bus message (event 57): the same for a novel chapter. */
class NovelChapterMessage(
    @JvmField val chapter: NovelChapter,
    @JvmField val screenCode: Int,
    @JvmField val tag: Int
) {
    val novelChapter: NovelChapter get() = chapter
    val source: Int get() = screenCode
    val type: Int get() = screenCode
    val requestCode: Int get() = tag
    val token: Int get() = tag
}
