package search

import app.mvp.Presenter
import app.search2.SearchView
import review.ReviewItem
import vn.braronex.app.peep.api.entity.Story

interface SearchingPresenter : Presenter<SearchView> {
    fun setKeyword(keyword: String)

    /** Drops the suggestions still being fetched for an earlier text. */
    fun clearResults()

    fun onResultsShown()

    fun showHistory()

    /** Suggestions (stories and authors) for the typed text. */
    fun search(keyword: String)

    /** The keyword is submitted: it joins the history and its result tabs are shown. */
    fun requestSuggestions(fromHistory: Boolean)

    fun onClickClearSearchHistory()

    fun removeHistory(item: ReviewItem)

    fun onStoryClicked(story: Story)

    fun onSuggestedStoryClicked(uuid: String)
}
