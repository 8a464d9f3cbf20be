/*
 * Pages through one keyword's story results with coroutines on the main thread and opens a tapped
 * result after logging the tap. Paging follows the author search: a loading flag stops overlapping
 * requests, reload cancels and restarts at page 0, and the page counter moves only on success. The
 * tapped story is fetched with RxJava on the IO scheduler and observed on the main thread.
 */
package searchstory

import android.content.Context
import android.os.Bundle
import app.AppContainer
import app.model.SearchStory
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import app.util.AnalyticsHolder
import app.util.SearchUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import vn.braronex.app.peep.api.entity.Story

/**
 * Searches the stories of the keyword, 30 a page, pages counted from 0. A tapped result is
 * fetched in full and its cover opened.
 */
class SearchResultStoryPresenterImpl(context: Context) : BasePresenter<SearchResultStoryView>(context),
    SearchResultStoryPresenter {

    /**
     * Taken once when the presenter is built and used for every tapped result.
     */
    private val storyApi: StoryApi = AppContainer.storyApi()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    private var keyword = ""
    private var page = 0
    private var hasMore = true
    private var loading = false

    override fun detachView() {
        // Cancelling the scope stops a running search before the view goes.
        scope.cancel()
        super.detachView()
    }

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun reload(clear: Boolean) {
        // Emptying first leaves the list blank while the first page loads; without clear, the old
        // rows stay until addCollections replaces them.
        if (clear) view?.clearAdapter()
        job?.cancel()
        loading = false
        loadData(true)
    }

    override fun loadData(refresh: Boolean) {
        if (loading) return
        if (refresh) {
            page = 0
            hasMore = true
        } else if (!hasMore) {
            return
        }
        loading = true
        view?.showLoading()
        // With page 2 requested, success sets page to 3; a search that throws leaves it at 2, so
        // the same page is asked for again.
        val requested = page
        job = scope.launch {
            try {
                val (stories, count) = SearchUtil.getInstance().searchStory(keyword, requested)
                page = requested + 1
                hasMore = stories.isNotEmpty()
                view?.addCollections(stories, refresh)
                view?.notifyParentTab(count)
                if (refresh && stories.isEmpty()) view?.showEmpty()
            } finally {
                // Skipped for a search that reload cancelled, so it cannot clear the loading flag
                // of the search started after it.
                if (job === coroutineContext[Job]) {
                    loading = false
                    view?.hideLoading()
                }
            }
        }
    }

    override fun onStoryClick(searchStory: SearchStory, index: Int) {
        val bundle = Bundle()
        bundle.putString("word", keyword)
        bundle.putString("story_uuid", searchStory.uuid)
        // order is the row index the adapter passed, counted from 0.
        bundle.putInt("order", index)
        AnalyticsHolder.firebaseAnalytics.logEvent("search_result_tapped", bundle)
        val callback = ResultBuilder<Story>()
        callback.onSuccess = { view?.onStoryCoverClick(it, "search") }
        callback.onError = { _, message -> view?.showMessage(message) }
        disposables.add(
            storyApi.getStoryByKey(searchStory.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }
}
