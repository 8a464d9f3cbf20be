package app.choice.view

import android.content.Context
import app.model.ChapterAccess
import app.model.ReadMethod
import app.model.VideoAdCount
import vn.braronex.app.peep.api.entity.CM0YenStatus

/**
 * A dialog that offers the ways to unlock a chapter and reports the one the user picks to its
 * listener. BuyChapterDialog is the one in use; the screens hold it under this type.
 */
abstract class DialogCloseListenerHolder(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    @JvmField
    var listener: VideoAdDialogListener? = null

    /**
     * Logs the way of unlocking the user tapped (a read method type such as "star", "gift_ticket"
     * or "offer_wall") and covers the dialog with its loading view while the screen works on it.
     */
    abstract fun selectAction(type: String)

    /** Hides the loading cover that selectAction put over the dialog. */
    abstract fun hideProgress()

    abstract fun updateVideoAdCount(videoAdCount: VideoAdCount, yenStatus: CM0YenStatus)

    abstract fun updateChapterAccess(chapterAccess: ChapterAccess?)

    interface VideoAdDialogListener {
        fun onClose()

        /** A read method of the chapter (rental ticket, wait-free, ...) was picked. */
        fun onReadMethodSelected(readMethod: ReadMethod)

        /** The help icon: the screen shows its DownloadDialog. */
        fun onShowDownloadDialog()

        fun onOpenOfferwall()

        fun onGiftTicketClicked()

        /** Unlock the chapter with stars. */
        fun onUnlockByCoin()

        fun onOpenSubscriptionStore()

        /** Watch a video ad for a rental ticket. */
        fun onWatchVideoAd()

        /** Watch the daily bonus video ad. */
        fun onWatchFreeVideoAd()
    }
}
