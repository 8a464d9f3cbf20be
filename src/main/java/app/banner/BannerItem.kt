package app.banner

import app.itemtype.BannerItemType
import app.model.WDayPickupContent
import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.api.entity.Story

/**
 * One row of a weekday serial list: the pickup header, a banner, or a story with its number in
 * the list (null for the pickup stories, which are not numbered).
 */
class BannerItem(
    @JvmField val type: BannerItemType,
    @JvmField val storyNumber: Int?,
    @JvmField val isPickup: Boolean,
    @JvmField val story: Story?,
    @JvmField val banner: Banner?,
    @JvmField val header: WDayPickupContent?
)
