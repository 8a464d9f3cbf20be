package reader

import app.chapter.ChapterView
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * View of the comic reader: a chapter's pages, its title and the advertisement of its ad pages.
 */
interface ContentRepository : ChapterView {
    fun showChapterTitle(title: String, chapterId: Int)

    fun showComicChapter(chapter: DetailedChapter, advertisement: DetailAdvertisement?)

    fun showAdvertisement(advertAdvertisement: DetailAdvertisement)

    /** The presenter dropped the chapter it showed. */
    fun onCleared()
}
