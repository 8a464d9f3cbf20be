package zr

import android.content.Context
import reader.ReadingPresenter

/**
 * Presenter of the webtoon's end-of-chapter page. The page sits below the chapter's images, so its
 * content loads only once the reader has scrolled down to it.
 */
class ChapterPagePresenter(context: Context) : ReadingPresenter(context) {

    private var reached = false
    private var loadPending = false

    override fun showInterstitialIfNeeded() {
        if (reached) {
            super.showInterstitialIfNeeded()
        } else {
            loadPending = true
        }
    }

    /** The reader scrolled down to the page. */
    fun onPageReached() {
        if (reached) {
            return
        }
        reached = true
        if (loadPending) {
            loadPending = false
            super.showInterstitialIfNeeded()
        }
    }
}
