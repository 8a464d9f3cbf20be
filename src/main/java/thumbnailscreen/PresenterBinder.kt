package thumbnailscreen

import android.content.Context
import android.content.Intent
import app.AppContainer
import app.model.CoverStories
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the cover pager: loads the covers of the story cover's detail area (GET
 * stories/{storyUuid}/cover/detail), keeps the selected one, and reads, opens or zooms it.
 * Reading the story this screen came from goes back to its cover, which opens the reader; reading
 * another story opens that story's cover instead.
 */
class PresenterBinder(context: Context) : BasePresenter<ThumbnailListView>(context), ThumbnailListPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()

    private var storyId = -1
    private var selectedStory: Story? = null

    override fun initData(intent: Intent) {
        storyId = intent.getIntExtra("story_id", -1)
        val storyUuid = intent.getStringExtra("story_uuid") ?: ""
        view?.showLoading()
        val callback = ResultBuilder<CoverStories>()
        callback.onSuccess = { view?.showStories(false, it) }
        callback.onError = { _, message -> view?.showMessage(message) }
        callback.onComplete = { view?.hideLoading() }
        storyApi.fetchChapterSettings(storyUuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }

    override fun onStoriesLoaded(items: List<Story>?) {
        val index = items?.indexOfFirst { it.id == storyId } ?: -1
        if (index > 0) {
            view?.setCurrentPage(index)
        }
    }

    override fun onStorySelected(story: Story) {
        selectedStory = story
    }

    override fun onReadBtnClicked() {
        val story = selectedStory ?: return
        val isSameStory = story.id == storyId
        view?.scheduleStoryOpen(story, isSameStory, !isSameStory)
    }

    override fun openAuthorInfo() {
        val story = selectedStory ?: return
        view?.openAuthorInfo(story.authorId)
    }

    override fun onShowCoverClicked(url: String) {
        view?.showCoverImage(url)
    }
}
