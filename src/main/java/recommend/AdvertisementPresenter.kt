package recommend

import android.content.Context
import android.os.Bundle
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.Story

/**
 * The advertisement comes with the arguments or is asked for with the chapter just read
 * (chapters/{id}/after_readings/advertisement). Its display and a tap on its read button are
 * reported with the advertisement id; the button then opens the advertisement's link.
 */
class AdvertisementPresenter(context: Context) : BasePresenter<AdvertisementCallback>(context), RecommendPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()

    private var chapterId = -1
    @JvmField
    var advertisement: DetailAdvertisement? = null
    /** Whether the advertised story is in My List. */
    private var favourite = false
    private var requesting = false

    override fun handleArguments(arguments: Bundle?) {
        chapterId = arguments?.getInt("chapter_id", -1) ?: -1
        val detailAdvertisement = arguments?.getParcelable<DetailAdvertisement>("detail_advertisement")
        if (detailAdvertisement != null) {
            show(detailAdvertisement)
            return
        }
        view?.showLoading()
        request(storyApi.getAdvertisementById(chapterId), { show(it) }, { view?.hideLoading() })
    }

    private fun show(detailAdvertisement: DetailAdvertisement) {
        advertisement = detailAdvertisement
        favourite = detailAdvertisement.story.isInMyList
        view?.showAdvertisement(detailAdvertisement, false, detailAdvertisement.story.hasReadHistory)
        request(storyApi.sendReadEvent(chapterId, detailAdvertisement.id), {}, {})
    }

    override fun toggleFavorite(detailAdvertisement: DetailAdvertisement) {
        if (favourite) {
            view?.showRemoveFavouriteDialog(detailAdvertisement.story)
            return
        }
        if (requesting) return
        requesting = true
        request(storyApi.getStoryState(detailAdvertisement.story.id, true), {
            favourite = true
            view?.showFavoriteState(detailAdvertisement.type, true)
            view?.showAddFavouriteSuccess()
        }, { requesting = false })
    }

    override fun removeFavorite(story: Story?) {
        if (story == null || requesting) return
        requesting = true
        request(storyApi.deleteStoryProgress(story.id), {
            favourite = false
            view?.showFavoriteState(advertisement?.type, false)
        }, { requesting = false })
    }

    override fun readStory(detailAdvertisement: DetailAdvertisement) {
        request(storyApi.postChapterRating(chapterId, detailAdvertisement.id), {}, {})
        view?.openDeeplink(detailAdvertisement.link)
    }

    override fun openAdvertisement(link: String) {
        view?.openDeeplink(link)
    }

    private fun <T : Any> request(single: Single<T>, onSuccess: (T) -> Unit, onComplete: () -> Unit) {
        val callback = ResultBuilder<T>()
        callback.onSuccess = onSuccess
        callback.onError = { code, message ->
            // No connection (1) or a timeout (408) shows the connection error.
            if (code == 1 || code == 408) {
                view?.showConnectionError()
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

    // Set while a request is pending; the Java dispatcher (LambdaFunction1Dispatcher kind 20) clears it after its delay.
    @JvmField
    var isLoading = false

    // Members the Java callbacks call
    override fun showAdvertisement(detailAdvertisement: DetailAdvertisement) = show(detailAdvertisement)
}
