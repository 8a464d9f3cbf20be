package app.banner

import android.content.Context
import app.AppContainer
import app.callback2.StoryListLambda
import app.model.WDayPickupContent
import app.model.WDayStoriesModel
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.peep.callback.MessageResultHandler
import postchild.PostChildPresenter
import reload.ReloadPresenter
import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.api.entity.DayOfWeek
import vn.braronex.app.peep.api.entity.Story

/**
 * Loads the serials of one day of the week page by page (wday_stories), or the finished serials
 * for a day whose status is "finished". StoryListLambda kind 1 handles a page: it builds the
 * rows (header, pickup stories, numbered stories, a banner every 12 rows) from the fields below
 * and advances page; MessageResultHandler kind 2 handles a failure.
 */
class BannerPresenter(context: Context) : ReloadPresenter<BannerView>(context), PostChildPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()

    @set:JvmName("assignDayOfWeek")
    lateinit var dayOfWeek: DayOfWeek

    @JvmField
    var page = 1

    @JvmField
    var hasMore = true

    @JvmField
    var header: WDayPickupContent? = null

    @JvmField
    var banners: List<Banner> = emptyList()

    @JvmField
    var pickupStories: List<Story> = emptyList()

    /** The next banner to place. */
    @JvmField
    var bannerIndex = 0

    /** Rows placed on the pages before, for the banner spacing. */
    @JvmField
    var itemOffset = 0

    /** The number of the next story row. */
    @JvmField
    var storyNumber = 1

    /** Cleared while a tapped story is being fetched, so a second tap is ignored. */
    @JvmField
    var isClickable = true

    override fun setDayOfWeek(dayOfWeek: DayOfWeek) {
        this.dayOfWeek = dayOfWeek
    }

    override fun loadPosts(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
            hasMore = true
            bannerIndex = 0
            itemOffset = 0
            storyNumber = 1
        } else if (!hasMore) {
            return
        }
        view?.showLoading()
        val request: Single<WDayStoriesModel> = if (dayOfWeek.status == "finished") {
            storyApi.getChapterShare(page)
        } else {
            storyApi.getChapterSummaryByKey(dayOfWeek.key, page)
        }
        val callback = ResultBuilder<WDayStoriesModel>()
        @Suppress("UNCHECKED_CAST")
        callback.onSuccess = StoryListLambda(this, isRefresh, 1) as (WDayStoriesModel) -> Unit
        @Suppress("UNCHECKED_CAST")
        callback.onError = MessageResultHandler(this, 2) as (Int, String) -> Unit
        callback.onComplete = { view?.hideLoading() }
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }

    override fun onResumed() {
        isClickable = true
        // A failed page that no view showed as a network error is asked for again.
        if (needsReload) {
            needsReload = false
            loadPosts(page == 1)
        }
    }

    override fun onStorySelected(story: Story) {
        if (!isClickable) return
        isClickable = false
        val callback = ResultBuilder<Story>()
        callback.onSuccess = { view?.openStory(it) }
        callback.onError = { _, message -> view?.showMessage(message) }
        callback.onComplete = { isClickable = true }
        disposables.add(
            storyApi.getStory(story.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }
}
