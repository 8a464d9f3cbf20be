package chapter

import app.model.ChapterItem
import vn.braronex.app.peep.api.entity.ChapterListItem

/**
 * Host of a story's chapter tab: it is handed the loaded chapters (and the reader's bulk state).
 */
interface ChapterListCallBackListener {
    fun updateChapterList(chapterList: List<ChapterListItem>?, chapterItem: ChapterItem?)
}
