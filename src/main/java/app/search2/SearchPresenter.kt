package app.search2

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.util.SearchUtil
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import review.ReviewItem
import search.SearchingPresenter
import util.subscribeResult
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the search page. Requests are wired through the handlers of this package:
 * the suggest page through SearchStateHandler kind 0, the history through SearchDetailHandler
 * kind 0 (SearchLoadingHandler kind 0 after a keyword is deleted), clearing the history through
 * SearchResultsHandler kind 1, and a tapped story through
 * SearchStoryHandler kind 0 or SearchRecommendHandler kind 1 (the first for a story the page
 * holds, the second for a suggestion known by its uuid).
 */
class SearchPresenter(context: Context) : BasePresenter<SearchView>(context), SearchingPresenter {

    /** The local keyword history lives in the account repository. */
    @JvmField
    val repositories: AccountApi = AppContainer.accountApi()

    private val storyApi: StoryApi = AppContainer.storyApi()

    /** The keyword typed in the search bar, trimmed. */
    @JvmField
    var query: String = ""

    /** False while a tapped story is being fetched, so further taps are ignored. */
    @JvmField
    var loaded = true

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var suggestionJob: Job? = null

    override fun attachView(view: SearchView) {
        super.attachView(view)
        disposables.add(storyApi.getStoryConfig().subscribeResult(SearchStateHandler(this, 0)))
    }

    override fun detachView() {
        scope.cancel()
        super.detachView()
    }

    override fun setKeyword(keyword: String) {
        query = keyword
    }

    /** Drops the suggestions still being fetched for an earlier text. */
    override fun clearResults() {
        suggestionJob?.cancel()
    }

    override fun onResultsShown() {
        suggestionJob?.cancel()
    }

    override fun showHistory() {
        fetchHistory(SearchDetailHandler(this, 0))
    }

    /** The last 10 keywords (SearchStateHandler kind 2), handed to the view by [config]. */
    private fun fetchHistory(config: Function<*>) {
        val fetchHistory = SearchStateHandler(this, 2)
        disposables.add(
            Single.just(Unit)
                .flatMap {
                    @Suppress("UNCHECKED_CAST")
                    fetchHistory.invoke(it) as Single<List<ReviewItem>>
                }
                .subscribeResult(config)
        )
    }

    /** Stories (up to 5) and authors (up to 3) matching the typed text. */
    override fun search(keyword: String) {
        suggestionJob?.cancel()
        suggestionJob = scope.launch {
            val results = SearchUtil.getInstance().searchSuggestion(keyword)
            view?.showSuggestionList(results)
        }
    }

    /** The keyword is submitted: it joins the history and its result tabs are shown. */
    override fun requestSuggestions(fromHistory: Boolean) {
        if (query.isEmpty()) return
        repositories.addToFavorites(ReviewItem(null, query))
        view?.showKeywordResult(query)
        view?.postHideKeyboard()
    }

    override fun onClickClearSearchHistory() {
        disposables.add(
            Single.fromCallable {
                repositories.clearAllData()
                true
            }.subscribeResult(SearchResultsHandler(this, 1))
        )
    }

    override fun removeHistory(item: ReviewItem) {
        repositories.removeFromFavorites(item)
        fetchHistory(SearchLoadingHandler(this, 0))
    }

    override fun onStoryClicked(story: Story) {
        if (!loaded) return
        loaded = false
        disposables.add(storyApi.getStory(story.id).subscribeResult(SearchStoryHandler(this, 0)))
    }

    override fun onSuggestedStoryClicked(uuid: String) {
        if (!loaded) return
        loaded = false
        disposables.add(storyApi.getStoryByKey(uuid).subscribeResult(SearchRecommendHandler(this, 1)))
    }
}
