package zr

import reading.ReadingPresenter
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the webtoon reader.
 */
interface WebToonPresenter : ReadingPresenter<WebToonView> {
    /** The story read and the chapter on screen, which the finish page receives. */
    val story: Story?
    val currentChapter: DetailedChapter?

    fun onResume()

    /** The chapter's preview image is in (or failed); the strip of its pages is built. */
    fun onChapterReady(chapter: DetailedChapter)

    /** The 0-based page of the chapter that the list [position] belongs to. */
    fun toPageNumber(position: Int): Int

    /** The reader reached the ad below the chapter: the next chapter is loaded, and appended once the finish page hands it on. */
    fun prefetchNextChapter()

    fun requestOpenComment()

    fun requestOpenQuest()

    fun requestOpenShare()
}
