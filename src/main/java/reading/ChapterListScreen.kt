package reading

import android.content.Intent
import android.net.Uri
import app.mvp.View2

/**
 * What every reader (normal, comic, webtoon) shows besides the chapter itself: sharing, the
 * loading and message dialogs, the coins-out screen, and the end of a chapter.
 */
interface ChapterListScreen : View2 {

    /** Shares the text as a status update when [isStatusUpdate] is set, as a tweet otherwise. */
    fun shareText(content: String, isStatusUpdate: Boolean)

    fun shareToInstagram(shareUrl: String, backgroundImageUri: Uri?, stickerImage: Uri?)

    /** Loads the two share images; the presenter saves them once both are in. */
    fun loadShareImages(backgroundUrl: String, imageUrl: String)

    /** Returns whether the loading dialog was shown (only the page the reader sees shows it). */
    fun showInitialLoading(): Boolean

    fun showShareDialog(url: String?)

    fun startActivityFromIntent(intent: Intent)

    fun showDialogWithCallback(title: Int, message: Int, buttonOk: Int, buttonCancel: Int, callback: () -> Unit)

    /** The reader leaves the page (it is paused); readers that keep a position save it here. */
    fun onReadingPause() {}

    /** The chapter was read to its end; readers that hand the end to their host do it here. */
    fun onChapterEnd() {}

    // A request failed for want of the network (codes 1 and 408); screens show it through isReady.
    fun onNetworkError() {
        isReady()
    }
}
