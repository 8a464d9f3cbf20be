package vn.braronex.app.peep.screen.story.base.cover

import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * Opens a chapter from the cover.
 */
interface ChapterNavigator {
    fun openChapter(detailedChapter: DetailedChapter?)
}
