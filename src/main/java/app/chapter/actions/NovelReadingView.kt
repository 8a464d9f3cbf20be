package app.chapter.actions

import android.net.Uri
import app.mvp.BaseView

/**
 * The branch novel finish screen as its presenter's request callbacks reach it: loading, errors,
 * the end of an action and the image share. FinishScreen is this view.
 */
interface NovelReadingView : BaseView {

    fun onActionDone()

    fun onActionFailed()

    fun shareImage(contentUrl: String?, stickerUri: Uri?, backgroundUri: Uri?)

    /** The achievement goes to Twitter: through the app when [viaApp], else the web page. */
    fun share(message: String, viaApp: Boolean)
}
