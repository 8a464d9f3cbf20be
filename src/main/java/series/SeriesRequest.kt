/*
 * Presenter of the series list: it fetches the shown story again to list its series, and loads a
 * picked entry by uuid before its cover opens. Both requests run on the IO scheduler, are observed
 * on the main thread and are kept in the presenter's disposables.
 */
package series

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.SeriesListItem
import vn.braronex.app.peep.api.entity.Story

/**
 * Shows the series the given story belongs to; a picked entry is loaded by its uuid and opened.
 */
class SeriesRequest(context: Context) : BasePresenter<SeriesView>(context), SeriesPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()
    /**
     * Set only while a picked story is loading.
     */
    private var requesting = false

    /** The story is read again (GET stories/{uuid}), so its series are the server's current ones. */
    override fun loadSeries(story: Story?) {
        // A null story starts nothing, not even the loading indicator.
        if (story == null) return
        view?.showLoading()
        val callback = ResultBuilder<Story>()
        callback.onSuccess = { view?.addSeries(it) }
        callback.onError = { _, message -> view?.showMessage(message) }
        callback.onComplete = { view?.hideLoading() }
        disposables.add(
            storyApi.getStoryByKey(story.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }

    override fun selectSeries(item: SeriesListItem) {
        // A tap while a picked story is still loading is dropped; the flag clears in the
        // completion callback, which lets the next pick through.
        if (requesting) return
        requesting = true
        view?.showLoading()
        val callback = ResultBuilder<Story>()
        callback.onSuccess = { view?.onCoverSelected(it) }
        callback.onError = { _, message -> view?.showMessage(message) }
        callback.onComplete = {
            requesting = false
            view?.hideLoading()
        }
        disposables.add(
            storyApi.getStoryByKey(item.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }
}
