package app.handlers

import app.chapter.actions.NovelReadingPresenter
import app.result.ResultBuilder
import vn.braronex.app.peep.api.entity.Story

/**
 * The branch novel finish screen's story request: the story as loaded replaces the one the screen
 * was given and is shown; when the request fails, the given [story] is shown.
 */
class StoryLoadCallback(
    private val presenter: NovelReadingPresenter,
    private val story: Story?,
    private val kind: Int
) : (ResultBuilder<Story>) -> Unit {

    override fun invoke(builder: ResultBuilder<Story>) {
        builder.onSuccess = { loaded ->
            presenter.story = loaded
            presenter.onStoryLoaded(loaded)
        }
        builder.onError = { _, _ -> story?.let { presenter.onStoryLoaded(it) } }
    }
}
