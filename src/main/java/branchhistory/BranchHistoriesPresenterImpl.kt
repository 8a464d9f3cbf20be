/*
 * Reads the story, save mode and balloon id from the starting intent and hands them to the view's
 * adapter. When a story is present, it loads that story's save slots through StoryApi. The request
 * runs on the io scheduler and reports to the view on the main thread. Its callback is kept in
 * disposables.
 */
package branchhistory

import android.content.Context
import android.content.Intent
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.Story

/**
 * Loads the save-data slots of a branch story (GET choice_stories/{uuid}/save_data).
 */
class BranchHistoriesPresenterImpl(context: Context) : BasePresenter<BranchHistoriesView>(context),
    BranchHistoriesPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()

    override fun handleIntent(intent: Intent) {
        val story = intent.getParcelableExtra<Story>("story")
        val isSaveData = intent.getBooleanExtra("is_save_data", false)
        // A missing balloon id arrives as -1.
        val balloonId = intent.getIntExtra("balloon_id", -1)
        view?.setupAdapter(story, isSaveData, balloonId)
        // The adapter is set up even without a story; only the load is skipped.
        if (story != null) {
            loadBranchHistories(story.uuid)
        }
    }

    private fun loadBranchHistories(storyUuid: String) {
        view?.showLoading()
        val callback = ResultBuilder<List<BranchHistory>>()
        // The list is copied into a mutable one, the type the view takes.
        callback.onSuccess = { view?.updateBranchHistories(it.toMutableList()) }
        callback.onError = { _, message -> view?.showProgress(message) }
        callback.onComplete = { view?.hideLoading() }
        storyApi.listBranchHistory(storyUuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }

    /**
     * Only forwards to the view; no request is made here.
     */
    override fun changeMemo(position: Int, storyUuid: String, balloonId: Int) {
        view?.openMemoData(position, storyUuid, balloonId)
    }
}
