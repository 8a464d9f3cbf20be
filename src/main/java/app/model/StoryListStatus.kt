package app.model

import vn.braronex.app.peep.api.entity.Story

/**
 * Stories recommended on the empty My List page, under the page title.
 */
class StoryListStatus(
    @JvmField val title: String,
    @JvmField val stories: List<Story>
)
