package searchstory

import app.model.SearchStory
import app.mvp.Presenter

interface SearchResultStoryPresenter : Presenter<SearchResultStoryView> {
    fun setKeyword(keyword: String)

    /** Starts the keyword again from its first page; [clear] empties the list first. */
    fun reload(clear: Boolean)

    /** [refresh] loads the first page again; otherwise the next page is appended. */
    fun loadData(refresh: Boolean)

    fun onStoryClick(searchStory: SearchStory, index: Int)
}
