package chapter

import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * The chapter navigation of the comic and webtoon readers: which chapter to open and where
 * reading stopped.
 */
interface ChapterPresenter {
    /** Opens [chapter] in the reader (comic). */
    fun openChapter(chapter: DetailedChapter)

    /** Loads [chapter] and shows it from its first page (webtoon). */
    fun requestChapterList(chapter: DetailedChapter)

    /** Loads the chapter on screen again. */
    fun reloadChapter()

    /** Keeps the page the reader is on, so a recreated reader goes back to it. */
    fun savePage(page: Int)
}
