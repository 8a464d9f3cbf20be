package thumbnailscreen

import app.model.CoverStories
import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/**
 * Pager of the covers shown in a story cover's detail area.
 */
interface ThumbnailListView : View2 {
    /** Fills the pager; [refresh] is true when the list was loaded again. */
    fun showStories(refresh: Boolean, stories: CoverStories)

    fun setCurrentPage(currentPage: Int)

    /** Opens [story] once the current message is handled (see [StoryConsumer]). */
    fun scheduleStoryOpen(story: Story, directChapter: Boolean, openCover: Boolean)

    /** Closes with RESULT_OK; [directChapter] asks the cover to open the reader. */
    fun finishWithReadingResult(directChapter: Boolean)

    /** Opens the cover of [story] and closes the cover this screen came from. */
    fun finishWithCoverClosed(story: Story)

    fun openAuthorInfo(authorId: Int)

    /** Shows the cover image [url] over the whole screen. */
    fun showCoverImage(url: String)
}
