package app.model

import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.api.entity.Story

/**
 * One page of a weekday (or finished) serial list: the pickup header, the pickup (new) stories,
 * the stories and the banners placed between them.
 */
class WDayStoriesModel(
    @JvmField val header: WDayPickupContent,
    @JvmField val pickup: List<Story>,
    @JvmField val stories: List<Story>,
    @JvmField val banners: List<Banner>
)
