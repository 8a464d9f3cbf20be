package app.commercial

import android.content.Context
import app.AppContainer
import app.CommercialItemType
import app.model.CommercialStories
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import quest.result.CommercialItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.commercialstories.CommercialStoriesView

/**
 * Loads the stories rentable by watching a video (video_reward_rentable_stories). The list is the
 * title row, the banner when there is one, the free rentals left today (as last stored with the
 * video reward counts) and the stories.
 */
class CommercialStoriesPresenter(context: Context) : BasePresenter<CommercialStoriesView>(context) {

    private val storyApi: StoryApi = AppContainer.storyApi()
    private val accountApi: AccountApi = AppContainer.accountApi()
    private var requesting = false

    fun loadStories() {
        view?.showLoading()
        request(storyApi.getChapterTrial(1), { showStories(it) }, { view?.hideLoading() })
    }

    private fun showStories(result: CommercialStories) {
        view?.showTitle(result.title)
        val items = ArrayList<CommercialItem>()
        items.add(CommercialItem(CommercialItemType.TITLE))
        if (result.banner.imageUrl.isNotEmpty()) {
            items.add(CommercialItem(CommercialItemType.BANNER, bannerItem = result.banner))
        }
        val rental = accountApi.getSettingsSnapshot()?.rentChapter
        if (rental != null) {
            items.add(
                CommercialItem(
                    CommercialItemType.NUM_FREE,
                    numFree = rental.remainingCount,
                    nextUse = rental.recoveryFrequencyText
                )
            )
        }
        result.stories.forEach { items.add(CommercialItem(CommercialItemType.STORY, story = it)) }
        view?.showItems(items)
    }

    /** Fetches the story in full and opens its cover; taps are ignored meanwhile. */
    fun openStory(story: Story) {
        if (requesting) return
        requesting = true
        request(storyApi.getStory(story.id), { view?.openStoryCover(it) }, { requesting = false })
    }

    private fun <T : Any> request(single: Single<T>, onSuccess: (T) -> Unit, onComplete: () -> Unit) {
        val callback = ResultBuilder<T>()
        callback.onSuccess = onSuccess
        callback.onError = { code, message ->
            // No connection (1) or a timeout (408) offers a retry.
            if (code == 1 || code == 408) {
                view?.isReady()
            } else {
                view?.showMessage(message)
            }
        }
        callback.onComplete = onComplete
        disposables.add(
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }
}
