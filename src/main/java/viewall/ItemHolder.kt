/*
 * Loads a "view all" story list for the attached StoriesListener, one page per call, and adds
 * stories to My List. First getViewAllStoryPath or getStoryList picks the source. Then loadMore
 * runs one request at a time on the io scheduler and delivers the result on the main thread. The
 * fields page, loading and hasMore keep the paging state between calls, and requesting lets only
 * one wantToRead run at a time. Each subscription is added to disposables from BasePresenter.
 */
package viewall

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import listeners.StoriesListener
import topic.TopicInfo
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of a "view all" list. Pages are counted from 1; a list given by its API path comes
 * page by page with its topic, a list given by a story-list endpoint as story collections.
 */
class ItemHolder(context: Context) : BasePresenter<StoriesListener>(context), ViewAllStoriesPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()

    @JvmField
    val prefs: AccountApi = AppContainer.accountApi()

    /**
     * Next page to request. It moves on only after a page arrives, and loadMore(true) sets it back
     * to 1.
     */
    @JvmField
    var page = 1

    /**
     * True from the start of a loadMore request until its onComplete. Meanwhile any loadMore call
     * returns at once, even a reset.
     */
    @JvmField
    var loading = false

    /**
     * Set to false when a page comes back empty. After that, only a reset loads again.
     */
    @JvmField
    var hasMore = true

    private var path = ""
    private var endpoint: String? = null
    private var requesting = false

    override fun injectView(view: StoriesListener) {
        attachView(view)
    }

    override fun getViewAllStoryPath(path: String) {
        this.path = path
        // Clearing endpoint makes loadMore use the path, because a non-null endpoint takes
        // priority over it.
        endpoint = null
    }

    override fun getStoryList(endpoint: String) {
        this.endpoint = endpoint
    }

    override fun loadMore(reset: Boolean) {
        if (loading) return
        if (reset) {
            page = 1
            hasMore = true
        } else if (!hasMore) {
            return
        }
        loading = true
        view?.showLoadingMore()
        val storyListEndpoint = endpoint
        val request: Single<Pair<List<Story>, TopicInfo?>> = if (storyListEndpoint != null) {
            // Collections holding 3 and 2 stories become one page of 5 stories, with no topic.
            storyApi.listBookmarks(storyListEndpoint, page).map { collections ->
                Pair(collections.flatMap { it.stories }, null)
            }
        } else {
            storyApi.getCharacterInfo(path, page).map { Pair(it.stories.orEmpty(), it.topic) }
        }
        val callback = ResultBuilder<Pair<List<Story>, TopicInfo?>>()
        // For example, page 1 with 20 stories sets page to 2 and hasMore to true, while an empty
        // page sets hasMore to false.
        callback.onSuccess = { (stories, topic) ->
            page++
            hasMore = stories.isNotEmpty()
            view?.dismissDialog()
            view?.showStories(stories, reset, topic, hasMore)
        }
        callback.onError = { code, message ->
            // No connection (1) or a timeout (408) offers a retry.
            if (code == 1 || code == 408) {
                view?.showProgressDialog()
            } else {
                view?.showMessage(message)
            }
        }
        callback.onComplete = {
            loading = false
            view?.hideLoading()
        }
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }

    override fun wantToRead(story: Story, pos: Int) {
        if (requesting) return
        requesting = true
        val callback = ResultBuilder<Story>()
        callback.onSuccess = { view?.updateStoryState(story.id, true) }
        callback.onError = { _, message -> view?.showMessage(message) }
        callback.onComplete = { requesting = false }
        disposables.add(
            storyApi.getStoryState(story.id, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }
}
