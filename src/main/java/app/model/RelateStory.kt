package app.model

import vn.braronex.app.peep.api.entity.Story

/**
 * The concurrent-reading modal of a story cover: its title and the related story it suggests.
 */
class RelateStory(
    @JvmField val title: String,
    @JvmField val story: Story
)
