package app.callbacks

import app.chapter.actions.NovelReadingPresenter
import app.model.ChapterItem
import vn.braronex.app.peep.api.entity.DetailedChapter

/**
 * Success callback holding a presenter and a value bound to it, picked by [kind]. Kind 16: the
 * reading progress of a wait-free story was loaded for [value], a chapter to open. It is kept on
 * the presenter, its wait time goes onto the story, and the chapter is shown, as when the
 * progress was already known.
 */
class BoundLambda(private val target: Any?, private val value: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            else -> {
                val presenter = target as NovelReadingPresenter
                val chapter = value as DetailedChapter
                val period = result as ChapterItem
                presenter.period = period
                presenter.story?.waitTime = period.waitTime
                presenter.view?.hideLoading()
                presenter.view?.showChapter(chapter, presenter.story)
            }
        }
    }
}
