package app.model

import vn.braronex.app.peep.api.entity.Story

/**
 * One story collection (a genre or series list) and its stories.
 */
class ListResult(
    @JvmField val stories: List<Story>
)
