package app.storiesgenre

import android.net.Uri
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.Story

interface GenreListPresenter : Presenter<GenreListView> {
    /** A genre by id; for a branch story's genre, [storyUuid] names that story. */
    fun setFilter(branchGenre: Boolean, storyUuid: String, genreId: Int)

    /** A list named by its API path. */
    fun setApiPath(path: String)

    fun onDeepLink(uri: Uri)

    fun loadStories(forceReload: Boolean)

    fun toggleFavorite(story: Story)
}
