package viewall

import vn.braronex.app.peep.api.entity.Story

interface ItemCallback {
    /** The row was tapped: the story's cover opens. */
    fun onCoverClick(story: Story?)

    /** The row's want-to-read button was tapped. */
    fun onStoryClick(story: Story, pos: Int)
}
