package cover

import app.model.ChapterFetchResult
import app.result.ResultBuilder
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2

/**
 * Fills the result callbacks of the branch chat cover's chapter requests, picked by [kind]:
 * 0, 2 and 8 open the chapter the request got for the user (rented by video, bought from the
 * ticket dialog, bought with stars) and keep the user it updated; 5 keeps the marker's chapter as
 * the one selected; 1 and 6 bind the story sent or loaded again (6 also ends the tap lock).
 * Failures hide the loading and show the message.
 */
class ChapterUuidCallback(private val presenter: StoryCoverPresenter2, private val kind: Int) : (Any?) -> Any? {
    // Not (Any?) -> Unit: that type also fits subscribeResult's success-value overload, which would
    // hand this builder-filling callback the result instead of the ResultBuilder.

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0, 2, 8 -> (value as ResultBuilder<ChapterFetchResult>).onSuccess = { result ->
                presenter.view?.hideLoading()
                presenter.userManager.saveAccount(result.user)
                presenter.openChapter(result.chapter, "", false)
            }
            5 -> (value as ResultBuilder<ChapterFetchResult>).onSuccess = { result ->
                presenter.selectedChapter = result.chapter
            }
            else -> (value as ResultBuilder<Story>).onSuccess = { story ->
                if (kind == 6) {
                    presenter.isLoading = false
                }
                val account = presenter.userManager.getAccount()
                presenter.view?.bindStory(story, account?.isLocked ?: false, account?.isUnlimited ?: false)
            }
        }
        (value as ResultBuilder<*>).onError = { _, message ->
            presenter.view?.hideLoading()
            presenter.view?.showMessage(message)
        }
    }
}
