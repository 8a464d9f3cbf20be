package holder

import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * Hands the chapter that the novel reader shows to the log screen (NovelLogActivity); a chapter
 * is too large for an intent extra.
 */
object ChapterHolder {
    @JvmField
    var chapter: NovelChapter? = null
}
