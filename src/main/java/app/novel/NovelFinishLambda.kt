package app.novel

import app.chapter.actions.NovelReadingPresenter

/**
 * Completion callback of a novel reader's request, picked by [kind]. Kind 2: the reading progress
 * request has ended, with or without an answer, so nothing waits for it any more.
 */
class NovelFinishLambda(private val presenter: NovelReadingPresenter, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            else -> presenter.view?.hideLoading()
        }
    }
}
