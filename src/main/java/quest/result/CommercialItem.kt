package quest.result

import app.CommercialItemType
import media.ImageSource
import vn.braronex.app.peep.api.entity.Story

/**
 * One row of the video-rental story list: a story, the banner, or the free rentals left today
 * ([numFree]) with the time they come back ([nextUse]).
 */
class CommercialItem(
    val type: CommercialItemType,
    val story: Story? = null,
    val bannerItem: ImageSource? = null,
    val numFree: Int? = null,
    val nextUse: String? = null
)
