package app.search2

import app.model.ResultEvent
import app.model.SuggestSearch
import app.mvp.View2
import app.search.SearchHit
import review.ReviewItem
import vn.braronex.app.peep.api.entity.Story

/**
 * The search page: the suggest page (recommended images, stories, genres and categories), the
 * local keyword history, the suggestions for the typed text and the keyword result tabs.
 */
interface SearchView : View2 {
    /** [havePremiumInfo] is true for a user on the unlimited plan. */
    fun initUI(result: SuggestSearch, havePremiumInfo: Boolean)

    fun showSearchHistory(results: List<ReviewItem>)

    fun onSearchHistoryCleared()

    fun showSuggestionList(results: List<SearchHit>)

    fun showKeywordResult(keywords: String)

    fun postHideKeyboard()

    fun openStory(story: Story, locationTrackingCover: String?)

    fun openAuthorPage(event: ResultEvent)
}
