package searchstory

import app.model.SearchStory
import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/**
 * The story tab of a keyword result.
 */
interface SearchResultStoryView : View2 {
    fun clearAdapter()

    /** [clear] replaces the list; otherwise the page is appended. */
    fun addCollections(collections: List<SearchStory>, clear: Boolean)

    fun showEmpty()

    fun onStoryCoverClick(story: Story?, source: String?)

    /** The number of stories found, for the tab title. */
    fun notifyParentTab(count: Int)
}
