/*
 * Pages through one keyword's author results with coroutines on the main thread and hands each
 * page to the view. setKeyword comes first; the loading flag stops overlapping requests, and
 * reload cancels the running search and starts again at page 0.
 */
package searchauthor

import android.content.Context
import app.mvp.BasePresenter
import app.util.SearchUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Searches the authors of the keyword, 30 a page, pages counted from 0.
 */
class SearchResultAuthorPresenterImpl(context: Context) : BasePresenter<SearchResultAuthorView>(context),
    SearchResultAuthorPresenter {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    private var keyword = ""
    private var page = 0
    private var hasMore = true
    private var loading = false

    override fun detachView() {
        scope.cancel()
        super.detachView()
    }

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun reload(clear: Boolean) {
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
        // The page is captured here, so the counter moves only on success: with page 1, success
        // sets it to 2, while a search that throws leaves it at 1.
        val requested = page
        job = scope.launch {
            try {
                val (authors, count) = SearchUtil.getInstance().searchAuthor(keyword, requested)
                page = requested + 1
                // An empty page stops further appends until a refresh.
                hasMore = authors.isNotEmpty()
                view?.addCollections(authors, refresh)
                view?.notifyParentTab(count)
                if (refresh && authors.isEmpty()) view?.showEmpty()
            } finally {
                // Only the newest search clears the flag: a search cancelled by reload gets here
                // after the new one began and must not end its loading state.
                if (job === coroutineContext[Job]) {
                    loading = false
                    view?.hideLoading()
                }
            }
        }
    }
}
