package app.callbacks3

import app.chapter2.ChapterListPresenter
import app.chapter2.StoryCoverPresenter
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.GachaStory
import vn.braronex.app.peep.api.entity.Story

/**
 * Success callbacks of the story requests, picked by [kind]; [presenter] and [story] are captured,
 * the answer comes as the argument.
 * - 19: the chapters of [story] are in: the chapter list shows them.
 * - 22 (and any other kind): the gacha stories of [story] are in: the cover's gacha tab shows them.
 */
class RequestLambda(private val presenter: Any?, private val story: Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            19 -> {
                val presenter = presenter as ChapterListPresenter
                presenter.onStoryLoaded(story as Story, value as List<ChapterListItem>, null)
            }
            else -> {
                val presenter = presenter as StoryCoverPresenter
                val view = presenter.view
                view?.hideLoading()
                view?.showGachaStories(story as Story, ArrayList(value as List<GachaStory>))
            }
        }
        return Unit
    }
}
