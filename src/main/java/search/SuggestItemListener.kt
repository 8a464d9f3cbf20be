package search

import app.model.ResultEvent
import app.model.SearchStory
import suggestlist.PanelHolder
import vn.braronex.app.peep.screen.searching.SearchingFragment

/**
 * A suggested story opens its cover; a suggested author opens the author page.
 */
class SuggestItemListener(private val fragment: SearchingFragment) : PanelHolder.Listener {
    override fun onStoryClick(story: SearchStory) {
        fragment.getPresenter().onSuggestedStoryClicked(story.uuid)
    }

    override fun onAuthorClick(author: ResultEvent) {
        fragment.openAuthorPage(author)
    }
}
