package rewards

import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * Bus payload (event 47) of a chapter bought or rented on another screen: [source] is the code of
 * the screen that asked for it and [requestCode] the code of its request, so only that screen acts.
 */
class ChapterEvent(
    @JvmField val chapter: DetailedChapter,
    @JvmField val source: Int,
    @JvmField val requestCode: Int
)
