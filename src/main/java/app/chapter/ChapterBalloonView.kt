package app.chapter

import app.balloon.BalloonType
import vn.braronex.app.peep.api.entity.ChapterBalloon

interface ChapterBalloonView {
    fun hideBalloon()

    fun showBalloonInfo(balloon: ChapterBalloon)

    fun updateBalloonCount(count: Int)

    fun setBalloonIndex(index: Int)

    fun showBalloonButton(media: Boolean, title: String, index: Int, active: Boolean)

    /**
     * Because purchase has a default but precedes balloon, callers omitting it must pass balloon
     * by name.
     */
    fun setBalloonVisible(purchase: Boolean = false, balloon: ChapterBalloon)

    fun onBalloonLocked(type: BalloonType, position: Int, balloon: ChapterBalloon);

    // j4
    /**
     * [setBalloonVisible] for Java callers, which cannot call the compiler's default-argument bridge:
     * with bit 1 of [mask] set, purchase takes its default (false).
     */
    object ChapterBalloonViewDefaults {
        @JvmStatic
        fun updateBalloon(view: ChapterBalloonView, purchase: Boolean, balloon: ChapterBalloon, mask: Int, marker: Any?) =
            view.setBalloonVisible(if (mask and 1 != 0) false else purchase, balloon)
    }
}
