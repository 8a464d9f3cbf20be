package app.model

import vn.braronex.app.peep.api.entity.ChapterBalloon

/**
 * Answer to buying a premium balloon: the balloon, now readable, and the user as updated by the
 * purchase.
 */
class ReadingBalloonResult(
    @JvmField val balloon: ChapterBalloon,
    @JvmField val user: UserProfile
)
