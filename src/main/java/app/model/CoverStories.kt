package app.model

import vn.braronex.app.peep.api.entity.Story

/**
 * The stories shown in the detail area of a story cover; empty, never null, when the answer has
 * none.
 */
class CoverStories(
    @JvmField val stories: MutableList<Story>
)
