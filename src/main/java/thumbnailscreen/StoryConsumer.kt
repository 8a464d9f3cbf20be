package thumbnailscreen

import vn.braronex.app.peep.api.entity.Story

/**
 * Opens [story] from the cover pager: its own cover when [openCover] is set, otherwise the screen
 * closes with [directChapter] for the cover it came from.
 */
class StoryConsumer(
    private val story: Story,
    private val view: ThumbnailListView,
    private val directChapter: Boolean,
    private val openCover: Boolean
) : Runnable {

    override fun run() {
        if (openCover) {
            view.finishWithCoverClosed(story)
        } else {
            view.finishWithReadingResult(directChapter)
        }
    }
}
