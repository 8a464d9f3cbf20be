package ct

import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * Bus payload (event 57): a novel chapter was unlocked from a screen opened for a reward. [type]
 * is the screen code of the screen that asked, [token] the tag it gave.
 */
class NovelRewardEvent(
    @JvmField val novelChapter: NovelChapter,
    @JvmField val type: Int,
    @JvmField val token: Int
)
