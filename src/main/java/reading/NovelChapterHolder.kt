package reading

import vn.braronex.app.peep.api.entity.NovelChapter

/** The novel chapter being read, kept for the finish screen's results (ReadingStoryReceiver). */
object NovelChapterHolder {
    @JvmField
    var novelChapter: NovelChapter? = null
}
