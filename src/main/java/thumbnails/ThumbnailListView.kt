package thumbnails

import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/** A thumbnail list screen, which opens the story picked in it. */
interface ThumbnailListView : View2 {
    fun openStory(story: Story)
}
