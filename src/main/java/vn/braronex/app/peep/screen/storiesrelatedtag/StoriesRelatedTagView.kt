package vn.braronex.app.peep.screen.storiesrelatedtag

import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/**
 * The stories of one related tag.
 */
interface StoriesRelatedTagView : View2 {
    fun showTitle(title: String)

    /** [flushed] replaces the list; otherwise the page is appended. */
    fun showStories(stories: List<Story>, flushed: Boolean)
}
