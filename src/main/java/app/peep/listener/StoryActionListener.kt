package app.peep.listener

import vn.braronex.app.peep.api.entity.Story

/**
 * Told when a story row is tapped, or the more button of the row.
 */
interface StoryActionListener {
    fun onStoryClick(story: Story)

    fun onStoryMoreClick(story: Story)
}
