package searchauthor

import app.mvp.Presenter

interface SearchResultAuthorPresenter : Presenter<SearchResultAuthorView> {
    fun setKeyword(keyword: String)

    /** Starts the keyword again from its first page, replacing the list. */
    fun reload(clear: Boolean)

    /** [refresh] loads the first page again; otherwise the next page is appended. */
    fun loadData(refresh: Boolean)
}
