package reading

import vn.braronex.app.peep.api.entity.ChapterBalloon

/**
 * What the chat reader's rows report when tapped: a balloon's character icon, or the "choose the
 * branch again" button of a balloon.
 */
interface ReadingListener {
    /** The character icon of [balloon] was tapped: its detail is shown. */
    fun onBalloonClick(balloon: ChapterBalloon)

    /** [balloon] is to be shown again; [purchase] when it must be bought first. */
    fun onMessageClick(purchase: Boolean, balloon: ChapterBalloon)

    /**
     * [onMessageClick] for Java callers, which cannot call a compiler's default-argument bridge:
     * with bit 1 of [mask] set, purchase takes its default (false).
     */
    object DefaultImpls {
        @JvmStatic
        fun `onMessageClick$default`(listener: ReadingListener, purchase: Boolean, balloon: ChapterBalloon, mask: Int, marker: Any?) =
            listener.onMessageClick(if (mask and 1 != 0) false else purchase, balloon)
    }
}
