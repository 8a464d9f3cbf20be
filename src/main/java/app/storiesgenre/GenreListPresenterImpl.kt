package app.storiesgenre

import android.content.Context
import android.net.Uri
import app.AppContainer
import app.callbacks.BranchHandler
import app.model.ListResult
import app.mvp.BasePresenter
import app.peep.listener.ToggleFunction
import app.remote.api.StoryApi
import app.result.ResultBuilder
import app.story.ErrorMessageHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.Story

/**
 * Loads a genre's stories page by page, either by genre id (for a branch story's genre, under that
 * story) or from an API path, and opens a story the reader picks.
 */
class GenreListPresenterImpl(context: Context) : BasePresenter<GenreListView>(context), GenreListPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()

    /** The next page to request, from 1. */
    @JvmField var page = 1
    @JvmField var loading = false
    @JvmField var hasMore = true
    /** Cleared while a picked story is being fetched, so a second tap is ignored. */
    var isClickable = true
    private var branchGenre = false
    private var storyUuid = ""
    private var genreId = -1
    private var apiPath = ""
    private var pageLoad: Disposable? = null

    override fun setFilter(branchGenre: Boolean, storyUuid: String, genreId: Int) {
        this.branchGenre = branchGenre
        this.storyUuid = storyUuid
        this.genreId = genreId
        loadStories(true)
    }

    override fun setApiPath(path: String) {
        genreId = -1
        apiPath = path
        loadStories(true)
    }

    /**
     * A genre link carries its genre id (genre_id, or the last segment as in genres/2, and a
     * title), or else names the API path of the list (relative to the API's base URL).
     */
    override fun onDeepLink(uri: Uri) {
        uri.getQueryParameter("title")?.let { view?.showTitle(it) }
        val id = uri.getQueryParameter("genre_id")?.toIntOrNull() ?: uri.lastPathSegment?.toIntOrNull()
        if (id != null) {
            setFilter(false, "", id)
        } else {
            setApiPath(uri.path?.removePrefix("/") ?: "")
        }
    }

    /** [forceReload] starts again from the first page; otherwise the next page is appended. */
    override fun loadStories(forceReload: Boolean) {
        if (loading) {
            if (!forceReload) return
            pageLoad?.dispose()
        }
        if (forceReload) {
            page = 1
            hasMore = true
        } else if (!hasMore) {
            return
        }
        loading = true
        view?.showLoading()
        val request: Single<List<ListResult>> = if (genreId != -1) {
            storyApi.fetchChapterGroups(branchGenre, storyUuid, genreId, page)
        } else {
            storyApi.listBookmarks(apiPath, page)
        }
        val callback = ResultBuilder<List<ListResult>>()
        @Suppress("UNCHECKED_CAST")
        callback.onSuccess = ToggleFunction(this, forceReload, 2) as (List<ListResult>) -> Unit
        @Suppress("UNCHECKED_CAST")
        callback.onError = ErrorMessageHandler(this, 5) as (Int, String) -> Unit
        callback.onComplete = { view?.hideLoading() }
        val load = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(callback)
        pageLoad = load
        disposables.add(load)
    }

    /** Fetches the picked story in full and has the screen open it. */
    override fun toggleFavorite(story: Story) {
        if (!isClickable) return
        isClickable = false
        val callback = ResultBuilder<Story>()
        callback.onSuccess = { view?.showFavoriteChanged(it) }
        @Suppress("UNCHECKED_CAST")
        callback.onError = ErrorMessageHandler(this, 5) as (Int, String) -> Unit
        callback.onComplete = { BranchHandler(this, 23).invoke(null) }
        disposables.add(storyApi.getStory(story.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(callback))
    }
}
