package searchauthor

import app.model.ResultEvent
import app.mvp.View2

/**
 * The author tab of a keyword result.
 */
interface SearchResultAuthorView : View2 {
    /** [clear] replaces the list; otherwise the page is appended. */
    fun addCollections(collections: List<ResultEvent>, clear: Boolean)

    fun showEmpty()

    /** The number of authors found, for the tab title. */
    fun notifyParentTab(count: Int)
}
