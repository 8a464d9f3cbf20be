package logscreen

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.util.AsyncRunner

/**
 * The bookshelf tab: the numbers of stories in My List and in the reading history (GET
 * me/restore_count), and the badge of the gift ticket tab, shown while the user holds gift tickets
 * and the tab has not been opened.
 */
class LogPresenterImpl(context: Context) : BasePresenter<LogView>(context), LogPresenter {

    val accountApi: AccountApi = AppContainer.accountApi()
    val storyApi: StoryApi = AppContainer.storyApi()

    override fun start() {
        view?.applyTabWeights()
        onMyListOpened()
    }

    override fun onMyListOpened() {
        disposables.add(AsyncRunner.subscribe(accountApi.fetchPointHistory()) { counts ->
            view?.updateRestoreCounts(counts.count, counts.total)
        })
        disposables.add(AsyncRunner.subscribe(storyApi.listEvents("gift")) { tickets ->
            if (tickets.isNotEmpty()) view?.showGiftBadge() else view?.hideGiftBadge()
        })
    }

    /** Page 2 is the gift tickets: opening it clears the badge. */
    override fun onTabSelected(position: Int) {
        if (position == 2) {
            view?.hideGiftBadge()
        }
    }
}
