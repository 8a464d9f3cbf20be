package vn.braronex.app.peep.screen.story.jalletor

import android.content.Context
import app.AppContainer
import app.model.ChapterItem
import app.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story

/**
 * Loads the chapters of a branch story for BranchChapterListFragment.
 */
class BranchChapterPresenter(context: Context) : BasePresenter<BranchChapterListFragment>(context) {

    private val repository = AppContainer.storyApi()

    private var request: Disposable? = null

    fun loadChapters(story: Story) {
        lastStory = story
        cancelRequest()
        view?.showLoading()
        val disposable = repository.listChapters(story)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chapters ->
                // The story's wait-free status goes with the chapters, as on the full chapter list;
                // when it cannot be had, the chapters go alone.
                request = repository.getReadingProgress(story.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ status -> showChapters(story, chapters, status) }, { showChapters(story, chapters, null) })
                    .also { disposables.add(it) }
            }, { error ->
                view?.hideLoading()
                view?.showMessage(error.message ?: "")
            })
        request = disposable
        disposables.add(disposable)
    }

    private fun showChapters(story: Story, chapters: List<ChapterListItem>, status: ChapterItem?) {
        view?.hideLoading()
        view?.showChapters(story, chapters, status)
    }

    /** Drops the chapter request in flight, if any. */
    fun cancelRequest() {
        request?.dispose()
        request = null
    }

    // The follow dialog's confirm button (FragmentLambda): the chapters of the story load again
    private var lastStory: Story? = null

    fun onFollowConfirmed() {
        lastStory?.let { loadChapters(it) }
    }
}
