package zr

import reading.ChapterListScreen
import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * View of the webtoon reader: a vertical strip of a chapter's pages followed by an ad and the
 * finish page, with a header, a page indicator and a seek bar.
 */
interface WebToonView : ChapterListScreen {
    fun setChapterTitle(title: String, number: Int)

    /** Shows the chapter from its first page; its preview is loaded before the strip is built. */
    fun resetChapter(chapter: DetailedChapter)

    /** Appends the next chapter below the current one and scrolls to it. */
    fun showNextChapter(chapter: DetailedChapter)

    fun restartFromFirst()

    fun setMaxProgress(count: Int)

    fun getCurrentPageNumber(): Int

    /** Shows or hides the quest buttons: hidden when [isShow] is set (it comes as "is done"). */
    fun setQuestVisible(isShow: Boolean)

    fun hideQuestReading()

    fun openComment(chapterId: Int)

    fun requestChapterList()

    fun onReadyEvent()

    fun closeReader()
}
