package coveraction

import chapter.ChapterListCallBackListener

/**
 * Host of the cover page (page 0 of the story screen); it takes the chapters the cover's chapter
 * tab loads.
 */
interface CoverPageListener : ChapterListCallBackListener {
    /** Shows the cover's loading state while the reader works. */
    fun pauseCover()

    fun resumeCover()
}
