package app.novel

import app.chapter.actions.NovelReadingPresenter

/**
 * Error-code callback of a novel reader's request, picked by [kind]. Kind 2: the reading progress
 * needed to open a wait-free chapter could not be loaded, so the chapter is not shown and the
 * loading ends.
 */
class NovelStartLambda(private val presenter: NovelReadingPresenter, private val kind: Int) : (Int) -> Unit {

    override fun invoke(code: Int) {
        when (kind) {
            else -> presenter.view?.hideLoading()
        }
    }
}
