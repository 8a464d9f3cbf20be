package app.prefs

import app.model.ChapterAccess
import app.model.UserProfile
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter

/**
 * Success callback of a cover request (BaseCoverStoryFragment's presenter) that brings the read
 * methods of [chapter]; [kind] picks what follows.
 */
class CoverChapterAction(
    private val presenter: StoryCoverPresenter,
    private val user: UserProfile?,
    private val chapter: DetailedChapter,
    private val kind: Int
) : (ChapterAccess) -> Unit {

    override fun invoke(access: ChapterAccess) {
        when (kind) {
            // As CoverSuccessAction kind 2: a wait-free chapter opens; for any other the reader's
            // prices and the chapter's access are loaded for the read-method dialog.
            3 -> {
                if (user != null && user.isUnlimited) {
                    presenter.hidePurchase()
                }
                if (access.readMethods.any { it.type == "wait_free" }) {
                    presenter.openChapter(chapter)
                } else {
                    presenter.view?.showAccessState(access)
                    presenter.pendingChapter = chapter
                    presenter.onBack()
                }
            }
        }
    }
}
