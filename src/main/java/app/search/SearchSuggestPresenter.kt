package app.search

/** The search suggestions' presenter as the retry of its list sees it. */
interface SearchSuggestPresenter {
    /** Loads the suggestions again. */
    fun reload()
}
