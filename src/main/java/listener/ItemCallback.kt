package listener

import vn.braronex.app.peep.api.entity.Story

/**
 * Told when a story card of the recommended row is tapped.
 */
interface ItemCallback {
    fun onItemClick(story: Story)
}
