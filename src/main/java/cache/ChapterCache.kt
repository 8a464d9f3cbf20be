package cache

import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * Hands a novel chapter to the next screen: the screen that starts another one stores a copy here
 * and the started screen reads it.
 */
object ChapterCache {
    @JvmField
    var instance: NovelChapter? = null
}
