package app.model

import media.ImageSource
import vn.braronex.app.peep.api.entity.Story

/**
 * The commercial (advertised) stories of a story: the list title, the stories and the banner.
 */
class CommercialStories(
    @JvmField val title: String,
    @JvmField val stories: List<Story>,
    @JvmField val banner: ImageSource
)
