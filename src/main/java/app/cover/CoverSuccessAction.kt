package app.cover

import app.model.ChapterAccess
import app.model.UserProfile
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter

/**
 * Success callback of a cover request that brings the read methods of [chapter]; [kind] picks
 * what follows.
 */
class CoverSuccessAction(
    private val presenter: StoryCoverPresenter,
    private val user: UserProfile?,
    private val chapter: DetailedChapter,
    private val kind: Int
) : (ChapterAccess) -> Unit {

    override fun invoke(access: ChapterAccess) {
        when (kind) {
            // The chapter's read methods came back. An unlimited reader's account is read again.
            // A wait-free chapter opens (with the reader's bulk state); for any other the prices
            // of the reader are loaded, and the read-method dialog follows.
            2 -> {
                if (user != null && user.isUnlimited) {
                    presenter.reloadPage()
                }
                if (access.readMethods.any { it.type == "wait_free" }) {
                    presenter.openChapterWithBulkState(chapter)
                } else {
                    presenter.view?.showPaymentMethod(access)
                    presenter.selectedChapter = chapter
                    presenter.finishScreen()
                }
            }
        }
    }
}
