package viewall

import app.mvp.Presenter
import listeners.StoriesListener
import vn.braronex.app.peep.api.entity.Story

interface ViewAllStoriesPresenter : Presenter<StoriesListener> {
    fun injectView(view: StoriesListener)

    /** The list is the "view all" list at this API path. */
    fun getViewAllStoryPath(path: String)

    /** The list is the story collections at this endpoint. */
    fun getStoryList(endpoint: String)

    /** [reset] loads the first page again; otherwise the next page is appended. */
    fun loadMore(reset: Boolean)

    /** Adds the story to My List. */
    fun wantToRead(story: Story, pos: Int)
}
