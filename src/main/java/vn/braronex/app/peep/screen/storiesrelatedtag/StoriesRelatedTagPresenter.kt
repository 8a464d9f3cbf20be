package vn.braronex.app.peep.screen.storiesrelatedtag

import android.content.Context
import app.AppContainer
import app.model.StoryRelatedTagResponse
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the stories of a related tag (related_tags/{id}/stories) page by page, from page 1.
 */
class StoriesRelatedTagPresenter(context: Context) : BasePresenter<StoriesRelatedTagView>(context) {

    private val storyApi: StoryApi = AppContainer.storyApi()

    private var tagId = -1
    private var page = 1
    private var hasMore = true
    private var loading = false

    fun setTagId(tagId: Int) {
        this.tagId = tagId
        loadStories(true)
    }

    /** [forceReload] starts again from the first page; otherwise the next page is appended. */
    fun loadStories(forceReload: Boolean) {
        if (loading) return
        if (forceReload) {
            page = 1
            hasMore = true
        } else if (!hasMore) {
            return
        }
        loading = true
        view?.showLoading()
        val callback = ResultBuilder<StoryRelatedTagResponse>()
        callback.onSuccess = { response ->
            page++
            hasMore = response.stories.isNotEmpty()
            view?.showTitle(response.title)
            view?.showStories(response.stories, forceReload)
        }
        callback.onError = { code, message ->
            // Without a connection (1) or on a timeout (408) the screen offers a retry.
            if (code == 1 || code == 408) {
                view?.isReady()
            } else {
                view?.showMessage(message)
            }
        }
        callback.onComplete = {
            loading = false
            view?.hideLoading()
        }
        disposables.add(
            storyApi.getSaveSlot(tagId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }
}
