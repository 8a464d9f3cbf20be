package callback

import vn.braronex.app.peep.api.entity.Story

/**
 * Told when a story of a list is tapped.
 */
interface ItemCallback {
    fun onStoryClicked(story: Story)

    // j3: the name the list callbacks call it by.
    fun onStoryClick(story: Story) = onStoryClicked(story)

    // j4: the name the Java click callbacks call
    fun onItemClick(story: Story) = onStoryClicked(story)
}
