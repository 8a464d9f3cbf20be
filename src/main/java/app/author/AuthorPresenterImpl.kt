/*
 * Drives the author screen by fetching author info and a page of the author's stories through
 * StoryApi on the io scheduler, then handing the results to the attached view on the main thread.
 * setAuthorId starts both loads, so until it runs authorId stays -1 and the requests carry that
 * value. The requesting flag is shared by likeStory and requestFollow, so while either holds it
 * the other call is ignored. Every subscription callback is added to disposables, and the page
 * flags are plain fields that other code can set between calls.
 */
package app.author

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.result.ResultBuilder
import java.util.concurrent.TimeUnit
import vn.braronex.app.peep.api.entity.AuthorInfo
import vn.braronex.app.peep.api.entity.Story
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthorPresenterImpl(
    context: Context
) : BasePresenter<AuthorView>(context), AuthorPresenter {

    private val apiService: StoryApi
    private val authorApi: AccountApi

    private var authorId: Int = -1
    @JvmField
    var pageIndex: Int = 1
    @JvmField
    var hasMore = true
    private var requesting = false
    @JvmField var pageLoading = false
    @JvmField var reloadPending = false

    init {
        apiService = AppContainer.storyApi()
        authorApi = AppContainer.accountApi()
    }

    override fun setAuthorId(id: Int) {
        authorId = id
        loadAuthor()
        loadStories()
    }

    override fun loadAuthor() {
        reloadPending = false
        val request = apiService.getAuthorInfo(authorId)
        val callback = ResultBuilder<AuthorInfo>()
        callback.onSuccess = { response ->
            view?.showAuthorInfo(response)
        }
        callback.onErrorCode = { }
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
        disposables.add(callback)
    }

    override fun requestFollow(authorLink: String) {
        if (requesting) return

        // The same flag also blocks likeStory until the timer clears it, not only further follows.
        requesting = true
        // Ignores further follow requests for one second
        disposables.add(
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ requesting = false })
        )
        // The result is shown at once with the link passed in, and no request is made for it here.
        view?.showFollowResult(authorLink)
    }

    override fun likeStory(story: Story) {
        if (requesting) return

        requesting = true
        val request = apiService.updateStory(story)
        val callback = ResultBuilder<Story>()
        callback.onSuccess = { response ->
            view?.showLike(response)
        }
        // requesting is released only in onComplete, so further likes and follows stay blocked
        // until the update call completes.
        callback.onComplete = {
            requesting = false
        }
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
        disposables.add(callback)
    }

    override fun loadStories() {
        // The reload flag is read and cleared before the guard, so a pending reload is consumed
        // even when the load is skipped. When called through setAuthorId, loadAuthor has already
        // cleared the flag, so reload is false on that path.
        val reload = reloadPending
        reloadPending = false
        if (!hasMore || pageLoading) return

        view?.showLoading()
        pageLoading = true
        val request = apiService.listStoryPage(authorId, pageIndex)
        val callback = ResultBuilder<List<Story>>()
        callback.onSuccess = { response ->
            pageLoading = false
            view?.showStories(response, hasMore, reload)
        }
        // Clearing pageLoading on error lets a later call retry the same page.
        callback.onErrorCode = {
            pageLoading = false
        }
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
        disposables.add(callback)
    }

    // Set while a delayed step runs; the Java dispatcher (LambdaDispatcher kind 5) clears it when its timer fires.
    @JvmField
    var locked = false
}
