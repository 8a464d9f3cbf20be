package novelending

import app.mvp.View2
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail

/**
 * The message shown when a branch novel reaches an ending, with a button that reads on.
 */
interface EndingNovelView : View2 {
    fun showEnding(detail: ReachedEndingMessageDetail)

    fun finishWithChapter(chapterUuid: String?)

    fun onClose()
}
