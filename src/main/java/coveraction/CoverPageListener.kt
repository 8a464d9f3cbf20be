package coveraction

import app.model.ChapterItem
import vn.braronex.app.peep.api.entity.ChapterListItem

/**
 * Host of the cover page (page 0 of the story screen).
 */
interface CoverPageListener {
    /** Hands a loaded chapter list (and the bulk state) to the cover fragment. */
    fun updateChapterList(chapterList: List<ChapterListItem>?, chapterItem: ChapterItem?)

    /** Shows the cover's loading state while the reader works. */
    fun pauseCover()

    fun resumeCover()
}
