package app.chapter2

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import app.AppContainer
import app.callbacks3.LambdaDispatcher
import app.model.ChapterItem
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.result.ResultBuilder
import app.util.AsyncRunner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the chapter list on a story's cover: loads the chapters, and once the reader has
 * scrolled to their end, the stories shown after them.
 */
class ChapterListPresenter(context: Context) : BasePresenter<ChapterListView>(context), ChapterListPresenter2 {

    @JvmField val repository: StoryApi = AppContainer.storyApi()

    @JvmField var story: Story? = null
    @JvmField var chapters: List<ChapterListItem> = ArrayList()
    /** The chapter to scroll to once the list is shown, -1 for none. */
    @JvmField var pendingScrollPosition = -1
    private var storiesRequested = false

    override fun loadStory(story: Story?, chapterPendingScroll: Int) {
        this.story = story ?: return
        this.pendingScrollPosition = chapterPendingScroll
        view?.showLoading()
        // The chapters go to ChapterListLoader, which loads the story's wait-free status with them; a
        // 404 shows the story with no chapters.
        AsyncRunner.addTo(AsyncRunner.withResult(repository.listChapters(story), LambdaDispatcher(this, story, 19)), disposables)
    }

    /** Shows [chapters] of [story], with the reader's progress in it when known. */
    fun onStoryLoaded(story: Story, chapters: List<ChapterListItem>, progress: ChapterItem?) {
        this.chapters = chapters
        view?.hideLoading()
        view?.showChapters(ArrayList(chapters), story, 0L)
        view?.onChaptersLoaded(chapters, progress)
    }

    /** A screen opened from the list came back with a change: the list and the cover reload. */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        view?.refreshParent()
        loadStory(story, -1)
    }

    /** The end of the chapters was reached: the stories of the story's components follow. */
    override fun onEmptyChapters() {
        val story = story ?: return
        if (storiesRequested) return
        storiesRequested = true
        val callback = ResultBuilder<List<Component>>()
        callback.onSuccess = { components -> view?.showPremiumStories(components.flatMap { it.stories }) }
        callback.onError = { _, _ -> storiesRequested = false }
        disposables.add(
            repository.listStoryComponents(story).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(callback)
        )
    }

    override fun isBulkPurchaseAllowed(): Boolean = view?.isBulkPurchaseEnabled() ?: false

    /** The reader confirmed reading the premium [story]; [checked] asks to go on to it next. */
    override fun purchaseStory(story: Story, checked: Boolean) {
        view?.openStory(story, this.story, checked)
    }

    /** The reader chose to open the premium [story] on its own. */
    override fun unlockStory(story: Story) {
        view?.openStory(story, null, false)
    }

    // The members the app.chapter2 callbacks use.

    /** The reader's account; the Twitter follow bonus updates it. */
    @JvmField
    val userManager: AccountApi = AppContainer.accountApi()

    /** The story repository ([repository]). */
    @JvmField
    val storyApi: StoryApi = repository

    /** Shows the chapters of [story] (as [onStoryLoaded]). */
    fun displayChapters(story: Story, chapters: List<ChapterListItem>, progress: ChapterItem?) =
        onStoryLoaded(story, chapters, progress)

    /** The reader followed the account on Twitter: the follow bonus is asked for (StoryResultCallback 1). */
    fun onRetry() {
        AsyncRunner.addTo(AsyncRunner.withResult(userManager.fetchNotice(), StoryResultCallback(this, 1)), disposables)
    }

    /** The follow dialog was closed without following. */
    fun onDismiss() {
        view?.dismissDialogs()
    }

    /** The bonus dialog was closed: the cover shows the reader's new balance. */
    override fun onConfirm() {
        view?.refreshParent()
    }

    // Members the Java callbacks call
    /** Shows [chapters] of [story] (as [onStoryLoaded]). */
    fun showChapters(story: Story, chapters: List<ChapterListItem>, progress: ChapterItem?) =
        onStoryLoaded(story, chapters, progress)
}
