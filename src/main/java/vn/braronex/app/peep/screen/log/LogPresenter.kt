package vn.braronex.app.peep.screen.log

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.peep.listener.HistoryView
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.util.AsyncRunner
import vn.braronex.app.peep.api.entity.Story

/**
 * Loads a story list of the bookshelf: the reading history (GET me/read_histories) or My List,
 * whose empty page shows recommendations (GET popular_favorite_stories). In edit mode a tapped
 * story is offered for removal (from the history, or from My List).
 */
class LogPresenter(context: Context) : BasePresenter<HistoryView>(context), HistoryPresenter {

    val storyApi: StoryApi = AppContainer.storyApi()

    var logType = 0
    var isEditMode = false

    /** Cleared when the screen is ready after a failed request (set while it is not). */
    @JvmField
    var loading = false

    override fun loadStories(logType: Int) {
        this.logType = logType
        loadHistories()
    }

    override fun loadHistories() {
        view?.showLoading()
        disposables.add(AsyncRunner.subscribeBy(storyApi.listStoriesByAuthor(logType)) {
            it.onSuccess = { stories ->
                view?.hideLoading()
                view?.onStoriesLoaded(stories, true, false)
                if (stories.isEmpty() && logType == 1) {
                    loadRecommendations()
                }
            }
            it.onError = { _, _ ->
                view?.hideLoading()
                view?.showRetryDialog()
            }
        })
    }

    fun loadRecommendations() {
        disposables.add(AsyncRunner.subscribe(storyApi.getStoryShelf()) { view?.showStatus(it, true) })
    }

    override fun retry() {
        loadHistories()
    }

    override fun refresh() {
        loadHistories()
    }

    override fun addHistoryItem(story: Story) {
        view?.onStoryAdded(story)
    }

    override fun onStoryClick(story: Story) {
        if (isEditMode) {
            view?.showDeleteConfirm(story)
        } else {
            view?.openStoryCover(story, if (logType == 0) "read_history" else "my_list")
        }
    }

    override fun onStoryMoreClick(story: Story) {
        view?.showDeleteConfirm(story)
    }

    override fun onMenuClick() {
        if (isEditMode) {
            isEditMode = false
            view?.finishEditMode()
        } else {
            view?.startEditMode()
        }
    }

    override fun isEditing(): Boolean = isEditMode

    override fun startEditing() {
        isEditMode = true
    }

    /** Removes the story from the reading history or from My List, then loads the list again. */
    override fun onDeleteConfirm(story: Story) {
        val removal = if (logType == 0) storyApi.getBranch(story.id) else storyApi.deleteStoryProgress(story.id)
        disposables.add(AsyncRunner.subscribeBy(removal) {
            it.onSuccess = { loadHistories() }
            it.onError = { _, _ -> view?.showFilterDialog() }
        })
    }

    override fun onResume() {}

    override fun onPause() {
        if (isEditMode) {
            isEditMode = false
            view?.finishEditMode()
        }
    }

    // What the Java result callbacks of this presenter (app.peep.listener.ResultFunction, ValueFunction) use.

    /** Set while a delayed step is pending. */
    @JvmField
    var isBusy = false

    /** The stored account (the profile decides the unlimited state shown with the recommendations). */
    @JvmField
    val prefs: AccountApi = AppContainer.accountApi()

    /** The same account store, under the name SwitchLambda kind 6 reads. */
    @JvmField
    val appRepository: AccountApi = prefs

    fun setLoading(isLoading: Boolean) {
        if (isLoading) view?.showLoading() else view?.hideLoading()
    }

    // Set by the Java error callback
    /** Set when the view did not show a network error. */
    @JvmField
    var retryNeeded = false
}
