package callback

import vn.braronex.app.peep.api.entity.Story

/**
 * Told when a story of a list is tapped.
 */
interface ItemCallback {
    fun onStoryClicked(story: Story)

    // The name the list callbacks call it by.
    fun onStoryClick(story: Story) = onStoryClicked(story)

    // The name the Java click callbacks call
    fun onItemClick(story: Story) = onStoryClicked(story)
}
