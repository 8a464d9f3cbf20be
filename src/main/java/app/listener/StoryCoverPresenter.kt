/*
 * Runs the story cover screen by sending story and account requests through the two APIs from
 * AppContainer and passing the results to the view. Each request's subscription is added to
 * disposables, and results reach the view only if one is attached. The story given to setStory is
 * state that loadChapterCover and trackCoverScreen read, so it must be set before they are called.
 */
package app.listener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppContainer
import app.model.RelateStory
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.mvp.BasePresenter
import app.result.ResultBuilder
import app.util.AnalyticsHolder
import app.util.AsyncRunner
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.api.entity.TwitterOauth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StoryCoverPresenter(context: Context) : BasePresenter<StoryCoverView>(context),
    StoryCoverContract {
    private val storyApi = AppContainer.provideStoryApi()
    private val accountApi = AppContainer.provideAccountApi()

    /**
     * Null until setStory. loadChapterCover reads its uuid and trackCoverScreen its id.
     */
    @set:JvmName("assignStory")
    @JvmField
    var story: Story? = null

    val userRepository: AccountApi
        get() = accountApi

    val storyRepository: StoryApi
        get() = storyApi

    /** Set while the cover waits for a delay to end; the delay's tick clears it. */
    @JvmField
    var isWaiting = false
    /**
     * Guards startReading against duplicate requests. Cleared when the updateStory request ends,
     * fails or is disposed.
     */
    var requested = false

    /**
     * The intent must carry a TwitterOauth under "access_token_twitter". A null intent or a
     * missing extra makes the non-null assertion throw before any request is made.
     */
    override fun onTwitterAuth(intent: Intent?) {
        val oauth = intent?.getParcelableExtra<TwitterOauth>("access_token_twitter")
        val disposable = accountApi.linkTwitterAccount(oauth!!) {
            view?.showEmpty()
        }

        AsyncRunner.addTo(disposable, disposables)
    }

    override fun loadChapterStatus(chapterId: Int) {
        // The response is discarded; the request is only made and tracked in disposables.
        val disposable =
            AsyncRunner.subscribe(storyApi.fetchStoryCover(chapterId)) { }

        AsyncRunner.addTo(disposable, disposables)
    }

    override fun startReading(story: Story) {
        if (requested) {
            return
        }

        requested = true
        // Uses the argument, not the stored story. The story the server returns goes to
        // showStoryInfo.
        val disposable =
            AsyncRunner.subscribe(storyApi.updateStory(story).doFinally { requested = false }) { view?.showStoryInfo(it) }

        AsyncRunner.addTo(disposable, disposables)
    }

    /**
     * True only when an account exists and its isTester flag is set; no account gives false.
     */
    override fun hasPremium(): Boolean {
        val user = accountApi.getAccount()
        return user != null && user.isTester
    }

    override fun isTwitterLinked(): Boolean {
        return accountApi.hasBonusMap()
    }

    /**
     * Only event 51 is handled. A Bundle is checked for is_read_again first, then
     * is_back_to_cover_page; otherwise its story and chapter are shown, either of which may be
     * null. hideLoading3 runs for event 51 even when data is not a Bundle.
     */
    override fun handleEvent(eventId: Int, data: Any?) {
        when (eventId) {
            51 -> {
                if (data is Bundle) {
                    val isReadAgain = data.getBoolean("is_read_again", false)
                    if (isReadAgain) {
                        view?.showReadAgain()
                    } else {
                        val isBackToCoverPage = data.getBoolean("is_back_to_cover_page", false)
                        if (isBackToCoverPage) {
                            view?.showCoverPage()
                        } else {
                            val story = data.getParcelable<Story>("story")
                            val chapter = data.getParcelable<DetailedChapter>("chapter")
                            view?.showChapter(story, chapter, null)
                        }
                    }
                }
                view?.hideLoading3()
            }
        }
    }

    override fun loadChapterCover() {
        val key = story?.uuid
        // Nothing is requested until a stored story with a non-empty uuid exists.
        if (key.isNullOrEmpty()) {
            return
        }

        val request = storyApi.getPurchaseInfo(key)
        val observer = ResultBuilder<RelateStory>()
        // The related story is suggested in a modal, recorded as shown so that it is not suggested again.
        observer.onSuccess = { view?.showStoryDetail(it.title, it.story, false); view?.hideLoading3()
            AsyncRunner.addTo(AsyncRunner.subscribe(storyApi.deleteChapterData(it.story.id)) { }, disposables) }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

        // The ResultBuilder is both the observer and the handle added to disposables.
        AsyncRunner.addTo(observer, disposables)
    }

    override fun trackCoverScreen(param: TrackingStoryCoverParam) {
        AnalyticsHolder.logScreen("story_cover_screen")
        // -1 is sent as the story id when setStory has not been called.
        AnalyticsHolder.trackStoryCover(story?.id ?: -1, param)
    }

    override fun loadStory(key: String) {
        // A key that is not an integer is a story uuid (a link by uuid, as Home routes them).
        try {
            // toIntOrNull returns null rather than throwing. "42" loads overview 42, while "abc"
            // or " 42" goes to getStoryByKey.
            val id = key.toIntOrNull() ?: return AsyncRunner.addTo(AsyncRunner.subscribe(storyApi.getStoryByKey(key)) { view?.showStory(it) }, disposables)
            val disposable =
                AsyncRunner.subscribe(storyApi.getStoryOverview(id)) { view?.showStory(it) }

            AsyncRunner.addTo(disposable, disposables)
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
    }

    override fun setStory(story: Story) {
        this.story = story
    }
}
