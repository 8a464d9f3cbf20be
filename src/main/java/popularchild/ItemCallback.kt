package popularchild

import vn.braronex.app.peep.api.entity.Story

/**
 * Told when a ranked story row is tapped.
 */
interface ItemCallback {
    fun onStoryClick(story: Story)
}
