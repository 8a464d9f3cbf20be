package listener

import vn.braronex.app.peep.api.entity.ChapterListItem

/**
 * Taps on the rows of a chapter list. Screens leave empty what they have no use for.
 */
interface ChapterActionListener {
    fun onChapterClicked(chapter: ChapterListItem) {}

    /** The sort button of the list was tapped. */
    fun onSortingClicked() {}
}
