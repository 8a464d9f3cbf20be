/*
 * Shows the ending message handed over in the intent, and passes reading on or closing to the
 * view; every call does nothing while no view is attached.
 */
package novelending

import android.content.Context
import android.content.Intent
import app.mvp.BasePresenter
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail

class EndingNovelPresenterImpl(context: Context) :
    BasePresenter<EndingNovelView>(context),
    EndingNovelPresenter {

    override fun initWithIntent(intent: Intent) {
        val detail = intent.getParcelableExtra<ReachedEndingMessageDetail>("reached_ending_message")
        // Without the extra, the screen is left empty.
        if (detail != null) {
            view?.showEnding(detail)
        }
    }

    override fun onRead(detail: ReachedEndingMessageDetail) {
        view?.finishWithChapter(detail.chapterUuid)
    }

    override fun onClose() {
        view?.onClose()
    }
}
