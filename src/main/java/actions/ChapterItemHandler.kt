package actions

import app.model.ChapterItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter

/**
 * Success callback of a cover request that loads the reader's bulk (ticket) state; [kind] picks
 * what follows.
 */
class ChapterItemHandler(
    private val presenter: StoryCoverPresenter,
    private val chapter: DetailedChapter,
    private val kind: Int
) : (ChapterItem) -> Unit {

    override fun invoke(bulkState: ChapterItem) {
        when (kind) {
            // The bulk state was loaded before opening a chapter: it is kept, then the chapter
            // opens with it.
            1 -> {
                presenter.bulkState = bulkState
                presenter.openChapterWithBulkState(chapter)
            }
        }
    }
}
