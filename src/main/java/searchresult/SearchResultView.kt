package searchresult

import app.mvp.View2

/**
 * The keyword result page: a story tab and an author tab.
 */
interface SearchResultView : View2 {
    fun setupTabs()
}
