package reading

import cache.ChapterCache
import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * The novel chapter being read, kept for the finish screen's results (ReadingStoryReceiver): the
 * one ChapterCache holds, which the novel finish screen fills before it answers.
 */
object NovelChapterHolder {
    var novelChapter: NovelChapter?
        get() = ChapterCache.instance
        set(value) { ChapterCache.instance = value }
}
