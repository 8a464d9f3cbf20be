package app.storiesgenre

import app.model.ListResult
import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/**
 * The screen listing the stories of one genre.
 */
interface GenreListView : View2 {
    fun showTitle(title: String)

    /** [flushed] replaces the list; otherwise the page is appended. */
    fun showStories(stories: List<ListResult>, flushed: Boolean)

    /** Opens the story the reader picked. */
    fun showFavoriteChanged(story: Story?)
}
