package app.prefs

import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.Story

/**
 * How StoryApiClient joins a story with its CM 0-yen status: the status request never fails the
 * story (an error gives a status with nothing left to read for free), and the status is put on the
 * story, which is returned.
 */
object StoryCombiner {

    val yenStatusFallback: (Throwable) -> CM0YenStatus = { emptyYenStatus() }

    val overviewYenStatusFallback: (Throwable) -> CM0YenStatus = { emptyYenStatus() }

    val storyWithYenStatus: (Story, CM0YenStatus) -> Story =
        { story, status -> StatusCombiner.ATTACH_STATUS.invoke(story, status) as Story }

    val branchStoryWithYenStatus: (Story, CM0YenStatus) -> Story =
        { story, status -> StatusCombiner.ATTACH_STATUS.invoke(story, status) as Story }

    val storyOverviewWithYenStatus: (Story, CM0YenStatus) -> Story =
        { story, status -> StatusCombiner.ATTACH_STATUS.invoke(story, status) as Story }

    private fun emptyYenStatus(): CM0YenStatus = CM0YenStatus(0, 0, false, "", "", false)
}
