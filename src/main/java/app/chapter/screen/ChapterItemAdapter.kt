package app.chapter.screen

import vn.braronex.app.peep.api.entity.ChapterListItem

/** A chapter list whose rows report taps on unlocked chapters to [chapterClickListener]. */
interface ChapterItemAdapter {
    val chapterClickListener: ChapterClickListener?

    interface ChapterClickListener {
        fun onChapterClick(item: ChapterListItem)
    }
}
