package cover

import app.model.ChapterFetchResult
import app.result.ResultBuilder
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2

/**
 * Fills the result callbacks of the branch chat cover's chapter purchases, picked by [kind]:
 * 3 (a gift ticket) and 6 (a rental ticket) open the chapter bought and keep the user it
 * updated. Failures hide the loading and show the message.
 */
class StoryActionCallback(private val presenter: StoryCoverPresenter2, private val kind: Int) : (Any?) -> Any? {
    // Not (Any?) -> Unit: that type also fits subscribeResult's success-value overload, which would
    // hand this builder-filling callback the result instead of the ResultBuilder.

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val builder = value as ResultBuilder<ChapterFetchResult>
        builder.onSuccess = { result ->
            presenter.view?.hideLoading()
            presenter.userManager.saveAccount(result.user)
            presenter.openChapter(result.chapter, "", false)
        }
        builder.onError = { _, message ->
            presenter.view?.hideLoading()
            presenter.view?.showMessage(message)
        }
    }
}
