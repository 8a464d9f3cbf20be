package ct

import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * Bus payload (event 47): a chapter was unlocked from a screen opened for a reward. [type] is
 * the screen code of the screen that asked, [token] the tag it gave, so only that screen acts.
 */
class ChapterRewardEvent(
    @JvmField val chapter: DetailedChapter,
    @JvmField val type: Int,
    @JvmField val token: Int
)
